package de.weltedex.gb0500.kernpruefung.struktur.dxeb.pruefungen;

import de.weltedex.gb0500.kernpruefung.basic.technisch.model.Pruefung;

import org.apache.commons.lang3.StringUtils;

/**
 * Prüfung ob zwei Felder im Abstand von maximal 3 Jahren gefüllt sind
 */
public class PruefungDreiKalernderjahre implements Pruefung {

	/** Erstes Feld: Jahr im Format YYYY */
	private final String feld1;
	
	/** Zweites Feld (ohne Trennzeichen), beginnt mit dem Jahr im Format YYYY */
	private final String feld2;

	/** Konstruktor */
	public PruefungDreiKalernderjahre( String feld1, String feld2) {
		this.feld1 = feld1;
		this.feld2 = feld2;
	}
	
	@Override
	public boolean pruefe() {
		final int startPosYYYY = 0;
		final int endPosYYYY = 4;
		final int maxYearBetween = 3;

		try {
			int yearOfBaustein = Integer.valueOf( feld1 );
			// StringUtils.substring returns null for a null feld2 and a shorter string if feld2
			// has under four characters; both cases then fail the parse or the range test.
			int yearNow = Integer.valueOf( StringUtils.substring( feld2, startPosYYYY, endPosYYYY ) );
			// The difference must lie between 0 and 3, so feld1 2021 with feld2 "20240115" passes,
			// 2020 fails, and a feld1 year after feld2 fails.
			return ( ( yearNow - yearOfBaustein >= 0 ) && ( yearNow - yearOfBaustein <= maxYearBetween ) );
		} catch ( NumberFormatException e ) {
			// Non-numeric, empty or null input counts as a failed check rather than an error.
			return false;
		}
	}
}
