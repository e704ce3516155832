/*
 * Configures the XML core check for DXAr order records. The constructor builds a schema validator
 * from the request schema through the facade and registers it as input validation, and the
 * overrides return the fixed resource paths and the namespace prefix map.
 */
package de.weltedex.gb0500.kernpruefung.struktur.dxar;

import de.weltedex.gb0500.kernpruefung.basic.technisch.aufruf.AbstractKernpruefungXml;
import de.weltedex.gb0500.kernpruefung.basic.technisch.aufruf.KernpruefungFacade;

import java.util.HashMap;
import java.util.Map;

/**
 * Kernprüfung Auftragssäze (DXAr)
 */
public class KernpruefungDxar extends AbstractKernpruefungXml {
	
	/**
	 * All four paths are absolute resource paths under the dxar folder, and each getter returns
	 * one of them unchanged.
	 */
	private static final String FEHLERTEXTE_PATH = "/dxar/dxar_fehlertexte.properties";
	private static final String SCHEMA_PATH = "/dxar/schema/RVBEA_Anforderung_V2_0_0.xsd";
	private static final String DATENSATZ_PRUEFUNGEN_PATH = "/dxar/dxar_pruefungen.xml";
	private static final String PRUEFUNGSKLASSEN_FILE_NAME = "/dxar/dxar_erweiterte_pruefungen_klassen.properties";

	/**
	 * Konstruktor
	 */
	public KernpruefungDxar() {
		KernpruefungFacade facade = new KernpruefungFacade();
		// The validator is registered in the constructor, so every instance carries it from
		// creation on.
		addInputValidation( facade.createXmlSchemaValidator( SCHEMA_PATH ) );
	}
	
	@Override
	protected Map<String, String> getNamespaces() {
		Map<String, String> nsMap = new HashMap<String, String>();
		nsMap.put( "simple", "http://www.gkv-datenaustausch.de/Grundsaetze_Technik/XML/Basistypen_Simple" );
		nsMap.put( "complex", "http://www.rvbea.de/XMLSchema/RVBEA_Basistypen_Complex" );
		// The empty key stands for the default namespace, here the request namespace; simple and
		// complex bind the shared base types.
		nsMap.put( "", "http://www.rvbea.de/XMLSchema/RVBEA_Anforderung" );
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
		return PRUEFUNGSKLASSEN_FILE_NAME;
	}

}
