/*
 * Runs KernpruefungRvbea on sample XML resources named after each key and checks the return codes:
 * 0 for a valid record, 2 with one 80-character message for a failed check, 6 when input
 * validation or parsing fails, and 5 for an unknown or null key.
 */
package de.weltedex.gb0500.kernpruefung.verfahren.rvbea;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

import org.junit.Test;

public class KernpruefungRvbeaTest {

	private final Kernpruefung kernpruefung = new KernpruefungRvbea();

	private static String datensatz( String kennung ) throws Exception {
		// Loads "/dxar.xml" and so on from the classpath root as UTF-8.
		return new String( KernpruefungRvbeaTest.class.getResourceAsStream( "/" + kennung.toLowerCase() + ".xml" ).readAllBytes(), StandardCharsets.UTF_8 );
	}

	private void pruefeJahresabstand( String kennung ) throws Exception {
		assertEquals( 0, kernpruefung.pruefe( datensatz( kennung ), kennung ).getReturnCode() );
		// Replaces a "2023" that ends an element's text with "2020", which the check must reject.
		Rueckgabe rueckgabe = kernpruefung.pruefe( datensatz( kennung ).replace( "2023<", "2020<" ), kennung );
		assertEquals( 2, rueckgabe.getReturnCode() );
		assertEquals( 1, rueckgabe.getRueckgabeMeldungen().length );
		String meldung = rueckgabe.getRueckgabeMeldungen()[ 0 ];
		assertEquals( 80, meldung.length() );
		// trim drops the padding, so only the space after the padded number "DXAR001" remains
		// inside.
		assertEquals( "DBFE" + kennung + "001 Bescheinigungsjahr mehr als 3 Jahre vor Erstellungsjahr oder danach", meldung.trim() );
	}

	@Test
	public void dxar() throws Exception {
		pruefeJahresabstand( "DXAR" );
	}

	@Test
	public void dxeb() throws Exception {
		pruefeJahresabstand( "DXEB" );
	}

	@Test
	public void dxrr() throws Exception {
		assertEquals( 0, kernpruefung.pruefe( datensatz( "DXRR" ), "DXRR" ).getReturnCode() );
		// Removing the Name element must fail input validation.
		assertEquals( 6, kernpruefung.pruefe( datensatz( "DXRR" ).replace( "<Name>Muster GmbH</Name>", "" ), "DXRR" ).getReturnCode() );
	}

	@Test
	public void weiterleitung() throws Exception {
		// A DXAR record sent under the DXEB key fails DXEB's input validation.
		assertEquals( 6, kernpruefung.pruefe( datensatz( "DXAR" ), "DXEB" ).getReturnCode() );
		assertEquals( 6, kernpruefung.pruefe( "kein XML", "DXAR" ).getReturnCode() );
		assertEquals( 5, kernpruefung.pruefe( datensatz( "DXAR" ), "DXZZ" ).getReturnCode() );
		assertEquals( 5, kernpruefung.pruefe( datensatz( "DXAR" ), null ).getReturnCode() );
	}
}
