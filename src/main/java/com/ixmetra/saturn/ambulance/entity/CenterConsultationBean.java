/*
 * Holds one center-side consultation record as flat String fields, with a plain getter and setter
 * for each that store and return values unchanged. It shares many fields with ApplyBean but has a
 * single doctor_id, no s_ mirror fields and no helper methods. Nothing here turns flags into
 * booleans or picks between the Chinese and English news text. CenterConsultationEntity carries a
 * list of these in its data field. Setters do not check values, so null and empty strings pass
 * through.
 */
package com.ixmetra.saturn.ambulance.entity;

/**
 * 分中心、pc端的历史申请列表
 */
public class CenterConsultationBean {
	/**
	 * A single id here, where ApplyBean holds doctor_ids. The class does not check its format.
	 */
	private String            doctor_id;//分中心专家编号，中心会自动建房间
	private String            end_date;//结束日期（中心端添加）
	private String            year;//年（中心端添加）
	private String            month;//月（中心端添加）
	private String            dicom_file_id;//DICOM预约编号 （ todo : 需要接口）
	private String            dicom_pic;//DICOM预览图url （如果有多个dicom文件，取第一个） （ todo : 需要接口）
	/**
	 * Kept as raw text, and no method here maps its values.
	 */
	private String            dicom_type;//DICOM文件的赛操作类型
	private String            dicom_url;//DICOM下载url （如果有多个dicom文件，取第一个） （ todo : 需要接口）
	/**
	 * There is no isWithoutOrder helper as in ApplyBean, so callers compare the text, for example
	 * "1".equals(getIs_without_order()), which also treats null as not set.
	 */
	private String            is_without_order;//未预约0否1是 预留（绩效用）默认0
	private String            del_by;//预留操作id
	private String            is_deleted;//是否删除：0（未删除），1（删除）
	private String            create_date;//显示在列表的日期
	/**
	 * Stored apart from create_date. Nothing here updates it when other fields change, so it holds
	 * only what was last set.
	 */
	private String            modify_date;
	private String            remarks;//备注
	private String            pic_url;//肌电图链接
	private String            treatment;//简要病史
	private String            condition_describe;//是否并发症
	private String            diagnose;//术前诊断
	private String            sex;//患者性别
	private String            age;//患者年龄
	/**
	 * consultation_id is a String here, while CreateRoomBean and ExtraMessageEntity hold it as an
	 * int, so values must be converted when passed between them.
	 */
	private String            consultation_id;//申请编号
	private String            appointment_id;//预约编号
	private String            name;//患者姓名
	/**
	 * state is compared as text. state_text is stored beside it and is never derived from state
	 * here, so the two can differ if they are set separately.
	 */
	private String            state;//状态（1待会诊 2正在协助 3已完成 4拒绝
	private String            state_text;//状态（1待会诊 2正在协助 3已完成 4拒绝
	/**
	 * No language helper exists in this class, so a caller showing news must pick between
	 * latest_news and latest_news_en itself.
	 */
	private String            latest_news;//最新消息
	private String            latest_news_en;//最新消息英文
	private String            create_doctor_id;//操作用户编号
	private String            project_id;//所属项目
	private String            pc_device_id;//分配pc设备编号
	private String            is_dicom;//是否含有dicom文件
	private String            is_assign;//是否分中心：0（未分配）1（已分配）
	private String            operation_date;//手术时间
	private String            operation_name;//手术名
	/**
	 * operation_type keeps its code as text. No helper maps it, so callers compare strings.
	 */
	private String            operation_type;//是否手术 0否1全麻 2局麻
	/**
	 * is_read and is_read_pc are independent strings, and setting one leaves the other as it was.
	 */
	private String            is_read;//是否已读 预留（绩效用）默认1
	private String            is_read_pc;//是否已读 预留（绩效用）默认1
	private String            ambulance_id;//中心编号
	/**
	 * center_name and ambulance_name are two separate fields with separate accessors. Neither
	 * setter fills the other, so each is null until its own setter runs.
	 */
	private String            center_name;//中心名称
	private String            ambulance_name;//中心名称


	/**
	 * Each getter returns the stored reference, so an unset field reads as null. Each setter
	 * replaces the value without validation.
	 */
	public String getAppointment_id() {
		return appointment_id;
	}

	public void setAppointment_id(String appointment_id) {
		this.appointment_id = appointment_id;
	}

	public String getOperation_date() {
		return operation_date;
	}

	public void setOperation_date(String operation_date) {
		this.operation_date = operation_date;
	}

	public String getOperation_name() {
		return operation_name;
	}

	public void setOperation_name(String operation_name) {
		this.operation_name = operation_name;
	}

	public String getOperation_type() {
		return operation_type;
	}

	public void setOperation_type(String operation_type) {
		this.operation_type = operation_type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getDiagnose() {
		return diagnose;
	}

	public void setDiagnose(String diagnose) {
		this.diagnose = diagnose;
	}

	public String getCondition_describe() {
		return condition_describe;
	}

	public void setCondition_describe(String condition_describe) {
		this.condition_describe = condition_describe;
	}

	public String getTreatment() {
		return treatment;
	}

	public void setTreatment(String treatment) {
		this.treatment = treatment;
	}

	public String getPic_url() {
		return pic_url;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getCreate_doctor_id() {
		return create_doctor_id;
	}

	public void setCreate_doctor_id(String create_doctor_id) {
		this.create_doctor_id = create_doctor_id;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getLatest_news() {
		return latest_news;
	}

	public void setLatest_news(String latest_news) {
		this.latest_news = latest_news;
	}

	public String getIs_read() {
		return is_read;
	}

	public void setIs_read(String is_read) {
		this.is_read = is_read;
	}

	public String getIs_read_pc() {
		return is_read_pc;
	}

	public void setIs_read_pc(String is_read_pc) {
		this.is_read_pc = is_read_pc;
	}

	public String getIs_assign() {
		return is_assign;
	}

	public void setIs_assign(String is_assign) {
		this.is_assign = is_assign;
	}

	public String getProject_id() {
		return project_id;
	}

	public void setProject_id(String project_id) {
		this.project_id = project_id;
	}

	public String getPc_device_id() {
		return pc_device_id;
	}

	public void setPc_device_id(String pc_device_id) {
		this.pc_device_id = pc_device_id;
	}

	public String getCreate_date() {
		return create_date;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	public String getModify_date() {
		return modify_date;
	}

	public void setModify_date(String modify_date) {
		this.modify_date = modify_date;
	}

	public String getIs_deleted() {
		return is_deleted;
	}

	public void setIs_deleted(String is_deleted) {
		this.is_deleted = is_deleted;
	}

	public String getIs_dicom() {
		return is_dicom;
	}

	public void setIs_dicom(String is_dicom) {
		this.is_dicom = is_dicom;
	}

	public String getDicom_url() {
		return dicom_url;
	}

	public void setDicom_url(String dicom_url) {
		this.dicom_url = dicom_url;
	}

	public String getDicom_type() {
		return dicom_type;
	}

	public void setDicom_type(String dicom_type) {
		this.dicom_type = dicom_type;
	}

	public String getDicom_pic() {
		return dicom_pic;
	}

	public void setDicom_pic(String dicom_pic) {
		this.dicom_pic = dicom_pic;
	}

	public String getDicom_file_id() {
		return dicom_file_id;
	}

	public void setDicom_file_id(String dicom_file_id) {
		this.dicom_file_id = dicom_file_id;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getEnd_date() {
		return end_date;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}

	public String getLatest_news_en() {
		return latest_news_en;
	}

	public void setLatest_news_en(String latest_news_en) {
		this.latest_news_en = latest_news_en;
	}

	public String getConsultation_id() {
		return consultation_id;
	}

	public void setConsultation_id(String consultation_id) {
		this.consultation_id = consultation_id;
	}

	public String getDoctor_id() {
		return doctor_id;
	}

	public void setDoctor_id(String doctor_id) {
		this.doctor_id = doctor_id;
	}

	public String getDel_by() {
		return del_by;
	}

	public void setDel_by(String del_by) {
		this.del_by = del_by;
	}

	public String getIs_without_order() {
		return is_without_order;
	}

	public void setIs_without_order(String is_without_order) {
		this.is_without_order = is_without_order;
	}

	public String getAmbulance_id() {
		return ambulance_id;
	}

	public void setAmbulance_id(String ambulance_id) {
		this.ambulance_id = ambulance_id;
	}

	public String getCenter_name() {
		return center_name;
	}

	public void setCenter_name(String center_name) {
		this.center_name = center_name;
	}

	public String getState_text() {
		return state_text;
	}

	public void setState_text(String state_text) {
		this.state_text = state_text;
	}

	/**
	 * Returns ambulance_name only, and does not fall back to center_name when this is null.
	 */
	public String getAmbulance_name() {
		return ambulance_name;
	}

	public void setAmbulance_name(String ambulance_name) {
		this.ambulance_name = ambulance_name;
	}
}
