/*
 * Configures the XML core check for DXRr registration records. The constructor registers a
 * validator for the registration schema, and the overrides return the dxrr paths and namespace
 * prefixes.
 */
package de.weltedex.gb0500.kernpruefung.struktur.dxrr;

import de.weltedex.gb0500.kernpruefung.basic.technisch.aufruf.AbstractKernpruefungXml;
import de.weltedex.gb0500.kernpruefung.basic.technisch.aufruf.KernpruefungFacade;

import java.util.HashMap;
import java.util.Map;

/**
 * Kernprüfung Registrier (DXRr)
 */
public class KernpruefungDxrr extends AbstractKernpruefungXml {
	
	private static final String FEHLERTEXTE_PATH = "/dxrr/dxrr_fehlertexte.properties";
	private static final String SCHEMA_PATH = "/dxrr/schema/RVBEA_Registrierung_V2_0_0.xsd";
	/**
	 * This check defines only three paths and has no configuration file for extended check
	 * classes.
	 */
	private static final String DATENSATZ_PRUEFUNGEN_PATH = "/dxrr/dxrr_pruefungen.xml";

	/**
	 * Konstruktor
	 */
	public KernpruefungDxrr() {
		KernpruefungFacade facade = new KernpruefungFacade();
		addInputValidation( facade.createXmlSchemaValidator( SCHEMA_PATH ) );
	}
	
	@Override
	protected Map<String, String> getNamespaces() {
		Map<String, String> nsMap = new HashMap<String, String>();
		// This prefix is btst, whereas the other record types bind the same namespace to simple,
		// so check expressions for this type must use btst.
		nsMap.put( "btst", "http://www.gkv-datenaustausch.de/Grundsaetze_Technik/XML/Basistypen_Simple" );
		nsMap.put( "complex", "http://www.rvbea.de/XMLSchema/RVBEA_Basistypen_Complex" );
		nsMap.put( "", "http://www.rvbea.de/XMLSchema/RVBEA_Registrierung" );
		return nsMap;
	}

	@Override
	protected String getPruefungenBlueprintPath() {
		return DATENSATZ_PRUEFUNGEN_PATH;
	}
	
	@Override
	protected String getFehlertextePath() {
		return FEHLERTEXTE_PATH;
	}

	@Override
	protected String getPruefungsklassenConfigPath() {
		// The check returns null because there is no extended check class configuration for this
		// record type.
		return null;
	}

}
