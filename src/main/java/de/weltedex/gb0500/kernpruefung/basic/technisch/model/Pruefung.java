package de.weltedex.gb0500.kernpruefung.basic.technisch.model;

/**
 * Eine Prüfung über Felder eines Datensatzes
 */
public interface Pruefung {

	/** Liefert true, wenn die Prüfung bestanden ist */
	boolean pruefe();
}
