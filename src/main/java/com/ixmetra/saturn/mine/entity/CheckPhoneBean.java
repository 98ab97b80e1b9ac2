package com.ixmetra.saturn.mine.entity;

/**
 * Data of CheckPhoneEntity. No caller reads a field, so none is declared.
 */
public class CheckPhoneBean {
}
