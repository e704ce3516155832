/*
 * Checks an XML record in two stages: every registered schema validator runs on the text and the
 * text is parsed into a DOM, and a SAXException from either ends the call with return code 6. Then
 * each "pruefung" element of the check definition is run in document order. Its "feld" paths are
 * resolved in the record, and the class mapped to its "klasse" attribute is built through a
 * constructor taking that many Strings. A failed pruefe() adds an 80-character message with the
 * check number and its error text. Subclasses supply resource paths and namespace prefixes, and
 * validators count only if added before pruefe is called.
 */
package de.weltedex.gb0500.kernpruefung.basic.technisch.aufruf;

import de.weltedex.gb0500.kernpruefung.basic.technisch.model.Pruefung;

import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Validator;

import kernpruefung.Rueckgabe;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Kernprüfung eines XML-Datensatzes: Eingabevalidierung, dann die Prüfungen der Prüfungsdefinition
 */
public abstract class AbstractKernpruefungXml {

	/**
	 * Kept across calls and run in the order of adding.
	 */
	private final List<Validator> inputValidations = new ArrayList<Validator>();

	/** Namensräume der Pfade; der leere Präfix bindet den Standard-Namensraum */
	protected abstract Map<String, String> getNamespaces();

	/** Pfad der Prüfungsdefinition */
	protected abstract String getPruefungenBlueprintPath();

	/** Pfad der Fehlertexte */
	protected abstract String getFehlertextePath();

	/** Pfad der erweiterten Prüfungsklassen oder null */
	protected abstract String getPruefungsklassenConfigPath();

	/** Fügt eine Eingabevalidierung hinzu */
	protected void addInputValidation( Validator validator ) {
		inputValidations.add( validator );
	}

	/** Prüft den Datensatz */
	public Rueckgabe pruefe( String datensatz ) {
		try {
			Document dokument;
			try {
				for ( Validator validator : inputValidations ) {
					// Each validator gets its own StringReader because a reader is used up by one
					// read.
					validator.validate( new StreamSource( new StringReader( datensatz ) ) );
				}
				// Malformed text also raises a SAXException here, so "kein XML" ends with code 6
				// too.
				dokument = parse( new InputSource( new StringReader( datensatz ) ) );
			} catch ( SAXException e ) {
				return rueckgabe( 6, e.getMessage() );
			}
			Properties fehlertexte = laden( getFehlertextePath() );
			// Without an extension config the properties are empty, so the class lookup below gets
			// null and the call ends with code 4.
			Properties klassen = getPruefungsklassenConfigPath() == null ? new Properties() : laden( getPruefungsklassenConfigPath() );
			NodeList pruefungen = parse( new InputSource( getClass().getResourceAsStream( getPruefungenBlueprintPath() ) ) ).getElementsByTagName( "pruefung" );
			Map<String, String> namespaces = getNamespaces();
			List<String> meldungen = new ArrayList<String>();
			for ( int i = 0; i < pruefungen.getLength(); i++ ) {
				Element pruefung = (Element) pruefungen.item( i );
				NodeList felder = pruefung.getElementsByTagName( "feld" );
				// n "feld" elements call for a constructor with n String parameters; for example,
				// two fields need Klasse(String, String), and a field missing from the record is
				// passed as null.
				Object[] werte = new Object[ felder.getLength() ];
				Class<?>[] typen = new Class<?>[ werte.length ];
				Arrays.fill( typen, String.class );
				for ( int j = 0; j < werte.length; j++ ) {
					werte[ j ] = wert( dokument, felder.item( j ).getTextContent(), namespaces );
				}
				Class<?> klasse = Class.forName( klassen.getProperty( pruefung.getAttribute( "klasse" ) ) );
				// A class that does not implement Pruefung, a missing constructor or an exception
				// inside the check all end in the catch with code 4.
				if ( !( (Pruefung) klasse.getConstructor( typen ).newInstance( werte ) ).pruefe() ) {
					String nummer = pruefung.getAttribute( "nummer" );
					// A missing error text for the number is formatted as "null".
					meldungen.add( meldung( nummer, fehlertexte.getProperty( nummer ) ) );
				}
			}
			// Code 0 when every check passed, otherwise 2 with one message per failed check.
			return new Rueckgabe( meldungen.isEmpty() ? 0 : 2, meldungen.toArray( new String[ 0 ] ) );
		} catch ( Exception e ) {
			return rueckgabe( 4, e.toString() );
		}
	}

	/** Rückgabe mit einer Meldung ohne Prüfungsnummer */
	public static Rueckgabe rueckgabe( int returnCode, String text ) {
		// The empty number pads to eight spaces before the text.
		return new Rueckgabe( returnCode, new String[] { meldung( "", text ) } );
	}

	/** Meldung mit 80 Stellen */
	private static String meldung( String nummer, String text ) {
		// 4 + 8 + 68 gives 80 characters; "DXAR001" is padded to "DXAR001 ", and longer numbers or
		// texts are cut off.
		return String.format( "DBFE%-8.8s%-68.68s", nummer, text );
	}

	private static Document parse( InputSource quelle ) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Without namespace awareness getLocalName and getNamespaceURI, which wert relies on,
		// would not be set.
		factory.setNamespaceAware( true );
		return factory.newDocumentBuilder().parse( quelle );
	}

	private Properties laden( String pfad ) throws Exception {
		Properties properties = new Properties();
		// A missing resource gives a null stream, and load then throws, ending in code 4.
		try ( InputStream stream = getClass().getResourceAsStream( pfad ) ) {
			properties.load( stream );
		}
		return properties;
	}

	/** Text des Elements unter dem Pfad, null wenn es fehlt */
	private static String wert( Node knoten, String pfad, Map<String, String> namespaces ) {
		// Walks from the document node, taking the first child element per step; for example,
		// "a:Kopf/a:Jahr" looks up prefix "a" in the map for both steps.
		for ( String schritt : pfad.split( "/" ) ) {
			int doppelpunkt = schritt.indexOf( ':' );
			// An unprefixed step uses the "" entry; without one the namespace is null and matches
			// elements without a namespace.
			String namespace = namespaces.get( doppelpunkt < 0 ? "" : schritt.substring( 0, doppelpunkt ) );
			// With no colon the index is -1, so the whole step is the name.
			String name = schritt.substring( doppelpunkt + 1 );
			Node kind = knoten == null ? null : knoten.getFirstChild();
			while ( kind != null && !( kind instanceof Element && Objects.equals( namespace, kind.getNamespaceURI() ) && name.equals( kind.getLocalName() ) ) ) {
				kind = kind.getNextSibling();
			}
			// Once a step finds nothing, knoten stays null for the rest of the path.
			knoten = kind;
		}
		// The text includes that of all descendants.
		return knoten == null ? null : knoten.getTextContent();
	}
}
