package de.weltedex.gb0500.kernpruefung.basic.technisch.aufruf;

import javax.xml.XMLConstants;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.xml.sax.SAXException;

/**
 * Erzeugt die technischen Hilfsmittel der Kernprüfung
 */
public class KernpruefungFacade {

	/** Liefert einen Validator für das XML-Schema unter dem Pfad im Klassenpfad */
	public Validator createXmlSchemaValidator( String schemaPath ) {
		try {
			// A schema that cannot be read fails here, when the validator is built, not during a
			// check.
			return SchemaFactory.newInstance( XMLConstants.W3C_XML_SCHEMA_NS_URI ).newSchema( getClass().getResource( schemaPath ) ).newValidator();
		} catch ( SAXException e ) {
			throw new IllegalStateException( schemaPath, e );
		}
	}
}
