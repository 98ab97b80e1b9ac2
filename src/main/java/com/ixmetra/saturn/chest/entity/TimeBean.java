/*
 * Models a time-record payload whose shape matches the JSON sample in the class comment:
 * patient_list holds one patient object and time_list holds a list of named time entries.
 */
package com.ixmetra.saturn.chest.entity;

import java.util.List;

public class TimeBean {

    /**
     * time_list : [{"RELATION":"M","TIME_NAME":"000101","TIME_TYPE":"发病时间"}]
     * patient_list : {"cp_diagnosis_code":"423143","inpatient_id":"103603","attack_time":"2017年6月7日14:18:19","idcard":"123142","create_date":"June, 7,2017","outpatient_id":null,"status":"1"}
     */

    private PatientListBean patient_list;
    private List<TimeListBean> time_list;

    public PatientListBean getPatient_list() {
        return patient_list;
    }

    public void setPatient_list(PatientListBean patient_list) {
        this.patient_list = patient_list;
    }

    public List<TimeListBean> getTime_list() {
        return time_list;
    }

    public void setTime_list(List<TimeListBean> time_list) {
        this.time_list = time_list;
    }

    /**
     * Declares fields but no getters or setters, so no shown code reads these values by method
     * call; name is present here although the sample JSON lacks it.
     */
    public static class PatientListBean {
        /**
         * cp_diagnosis_code : 423143
         * inpatient_id : 103603
         * attack_time : 2017年6月7日14:18:19
         * idcard : 123142
         * create_date : June, 7,2017
         * outpatient_id : null
         * status : 1
         */

        private String cp_diagnosis_code;
        private String inpatient_id;
        private String attack_time;
        private String idcard;
        private String create_date;
        private String name;
        /**
         * Typed Object rather than String, so callers must check or cast its runtime type before
         * using it.
         */
        private Object outpatient_id;
        private String status;

    }
}
