/*
 * Routes a record to one of three XML core checks chosen by the first four characters of the lead
 * record. The constructor fills the map once, and pruefe looks up the key and delegates, or
 * returns code 5 with the key in the message when none matches.
 */
package de.weltedex.gb0500.kernpruefung.krips.impl;

import de.weltedex.gb0500.kernpruefung.basic.technisch.aufruf.AbstractKernpruefungXml;
import de.weltedex.gb0500.kernpruefung.struktur.dxar.KernpruefungDxar;
import de.weltedex.gb0500.kernpruefung.struktur.dxeb.KernpruefungDxeb;
import de.weltedex.gb0500.kernpruefung.struktur.dxrr.KernpruefungDxrr;

import java.util.HashMap;
import java.util.Map;

import kernpruefung.Rueckgabe;

import org.apache.commons.lang3.StringUtils;

/**
 * Leitet einen Datensatz an die Kernprüfung seiner Kennung weiter
 */
public class Krips {

	/**
	 * Check instances are shared by every call to pruefe.
	 */
	private final Map<String, AbstractKernpruefungXml> kernpruefungen = new HashMap<String, AbstractKernpruefungXml>();

	/** Konstruktor */
	public Krips() {
		kernpruefungen.put( "DXAR", new KernpruefungDxar() );
		kernpruefungen.put( "DXEB", new KernpruefungDxeb() );
		kernpruefungen.put( "DXRR", new KernpruefungDxrr() );
	}

	/** Prüft den Datensatz mit der Kernprüfung der Kennung am Anfang des Vorlaufsatzes */
	public Rueckgabe pruefe( String datensatz, String vorlaufsatz ) {
		// For example "DXAR..." gives "DXAR"; a shorter lead record gives itself, and null gives a
		// null key, which finds no entry and yields code 5.
		String kennung = StringUtils.left( vorlaufsatz, 4 );
		AbstractKernpruefungXml kernpruefung = kernpruefungen.get( kennung );
		if ( kernpruefung == null ) {
			return AbstractKernpruefungXml.rueckgabe( 5, "Unbekannte Kennung: " + kennung );
		}
		return kernpruefung.pruefe( datensatz );
	}
}
