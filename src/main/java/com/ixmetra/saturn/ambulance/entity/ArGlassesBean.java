package com.ixmetra.saturn.ambulance.entity;

/**
 * AR glasses entry of the ambulance list (AmbulanceListEntity.ar_data). No caller reads a
 * field, so none is declared; Gson skips the keys.
 */
public class ArGlassesBean {
}
