package com.ixmetra.saturn.ambulance.entity;

/**
 * Device of an ambulance entry (AmbulanceListBean.ambulancedevice). No caller reads a field, so
 * none is declared; Gson skips the keys.
 */
public class AmbulanceDeviceBean {
}
