/*
 * Exposes the external core check interface by passing each record and its header record to a
 * single Krips instance.
 */
package de.weltedex.gb0500.kernpruefung.verfahren.rvbea;

import de.weltedex.gb0500.kernpruefung.krips.impl.Krips;

import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

/**
 * Schnittstelle für eine externe Kernprüfung
 */
public class KernpruefungRvbea implements Kernpruefung {

	
	private final Krips krips;
	
	/** Konstruktor */
	public KernpruefungRvbea() {
		krips = new Krips();
	}
	
	
	@Override
	public Rueckgabe pruefe(String datensatz, String vorlaufsatz) {
		// Both arguments go through unchanged, and the Krips result is returned as it is.
		return krips.pruefe( datensatz, vorlaufsatz );
	}

}
