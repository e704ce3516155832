// Stand-in for the calling program's interface: the program that loads this library brings the real one.
package kernpruefung;

/**
 * Ergebnis einer Kernprüfung
 */
public class Rueckgabe {

	private final int returnCode;

	private final String[] rueckgabeMeldungen;

	/** Konstruktor */
	public Rueckgabe( int returnCode, String[] rueckgabeMeldungen ) {
		this.returnCode = returnCode;
		this.rueckgabeMeldungen = rueckgabeMeldungen;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public String[] getRueckgabeMeldungen() {
		return rueckgabeMeldungen;
	}
}
