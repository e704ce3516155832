// Stand-in for the calling program's interface: the program that loads this library brings the real one.
package kernpruefung;

/**
 * Schnittstelle einer Kernprüfung
 */
public interface Kernpruefung {

	/** Prüft den Datensatz; der Vorlaufsatz beginnt mit der Kennung */
	Rueckgabe pruefe( String datensatz, String vorlaufsatz );
}
