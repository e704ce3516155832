// Stand-in for the calling program's interface: an example start that does the calling program's part.
package kernpruefung;

import de.weltedex.gb0500.kernpruefung.verfahren.rvbea.KernpruefungRvbea;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Aufruf: Aufruf KENNUNG DATEI
 */
public class Aufruf {

	public static void main( String[] args ) throws Exception {
		Kernpruefung kernpruefung = new KernpruefungRvbea();
		Rueckgabe rueckgabe = kernpruefung.pruefe( Files.readString( Path.of( args[ 1 ] ) ), args[ 0 ] );
		System.out.println( "Return-Code: " + rueckgabe.getReturnCode() );
		for ( String meldung : rueckgabe.getRueckgabeMeldungen() ) {
			System.out.println( meldung );
		}
	}
}
