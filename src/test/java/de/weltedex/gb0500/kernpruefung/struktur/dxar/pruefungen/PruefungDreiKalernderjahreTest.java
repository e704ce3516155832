/*
 * Checks that a year passes only from three years before the year of a yyyyMMdd date up to that
 * year; against 20240115, 2021 and 2024 pass while 2020, 2025, a non-numeric year and a missing
 * date fail.
 */
package de.weltedex.gb0500.kernpruefung.struktur.dxar.pruefungen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PruefungDreiKalernderjahreTest {

	@Test
	public void hoechstensDreiJahreVorDemDatum() {
		assertTrue( new PruefungDreiKalernderjahre( "2024", "20240115" ).pruefe() );
		assertTrue( new PruefungDreiKalernderjahre( "2021", "20240115" ).pruefe() );
		assertFalse( new PruefungDreiKalernderjahre( "2020", "20240115" ).pruefe() );
		assertFalse( new PruefungDreiKalernderjahre( "2025", "20240115" ).pruefe() );
		assertFalse( new PruefungDreiKalernderjahre( "20x1", "20240115" ).pruefe() );
		assertFalse( new PruefungDreiKalernderjahre( "2021", null ).pruefe() );
	}
}
