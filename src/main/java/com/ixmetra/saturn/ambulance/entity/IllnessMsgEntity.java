package com.ixmetra.saturn.ambulance.entity;

/**
 * 发起会诊填写的illness msg
 */
public class IllnessMsgEntity {
}
