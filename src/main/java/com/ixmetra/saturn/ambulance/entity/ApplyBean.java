/*
 * Holds one consultation application record as a flat set of String fields, each reached only
 * through a plain getter and setter pair that stores and returns the value unchanged. Every flag,
 * state code, date and number is kept as text, so callers compare strings rather than numbers. Two
 * methods go beyond plain access. getLatest_newsByLanguage hands both message texts to
 * LanguageUtil together with a Context, and isWithoutOrder turns the is_without_order text into a
 * boolean. No method checks fields or links them to one another, so setting one field never
 * changes another.
 */
package com.ixmetra.saturn.ambulance.entity;

import android.content.Context;

import com.ixmetra.saturn.util.LanguageUtil;

/**
 * 分中心、pc端的历史申请列表
 */
public class ApplyBean {
	/**
	 * Stored as a single String. The class never splits or checks it, so its format is whatever
	 * the setter received, and pc_device_ids is handled the same way.
	 */
	private String            doctor_ids;//分中心专家信息，中心会自动建房间
	private String            end_date;//结束日期（中心端添加）
	private String            year;//年（中心端添加）
	private String            month;//月（中心端添加）
	private String            dicom_file_id;//DICOM预约编号 （ todo : 需要接口）
	private String            dicom_pic;//DICOM预览图url （如果有多个dicom文件，取第一个） （ todo : 需要接口）
	private String            dicom_url;//DICOM下载url （如果有多个dicom文件，取第一个） （ todo : 需要接口）
	/**
	 * del_by and is_deleted are separate fields with separate accessors. Nothing here keeps them
	 * in step, so a caller that sets one must set the other itself if both are read later.
	 */
	private String            del_by;//是否删除：0（未删除），1（删除）
	private String            is_deleted;//是否删除：0（未删除），1（删除）
	private String            create_date;//显示在列表的日期
	private String            remarks;//备注
	private String            pic_url;//肌电图链接
	private String            treatment;//简要病史
	private String            condition_describe;//是否并发症
	private String            diagnose;//术前诊断
	private String            sex;//患者性别
	private String            age;//患者年龄
	/**
	 * consultation_id and appointment_id are separate String ids. CreateRoomBean and
	 * ExtraMessageEntity carry consultation_id as an int, so moving a value between them needs a
	 * parse or conversion.
	 */
	private String            consultation_id;//申请编号
	private String            appointment_id;//预约编号
	private String            name;//患者姓名
	/**
	 * state holds the status code as text, so a check for status 2 must be written as
	 * "2".equals(state). state_text is stored beside it and is not derived from it here.
	 */
	private String            state;//状态（1预约中2会话中3已完成4已重新预约）
	private String            state_text;//状态说明
	private String            is_read;//是否已读： 0（未读），1（已读）
	/**
	 * Read together with latest_news_en by getLatest_newsByLanguage. The plain getters return each
	 * text on its own.
	 */
	private String            latest_news;//最新消息
	private String            latest_news_en;//最新消息英文
	private String            doctor_name;//发起医生姓名（中心和pc分配）
	private String            project_id;//所属项目
	private String            is_read_pc;//是否已读：0（未读）1（已读）
	private String            is_dicom;//是否含有dicom文件
	private String            is_assign;//是否分中心：0（未分配）1（已分配）
	private String            is_receive;//是否接收
	/**
	 * The s_ fields (state, latest news, read flag, modify date) mirror state, latest_news,
	 * is_read and modify_date but are stored separately. No setter copies one set into the other.
	 */
	private String            s_state;//跟随预约id变化：状态（1预约中2会话中3已完成4已重新预约）
	private String            s_latest_news;//跟随预约id变化：最新消息
	private String            s_is_read;//跟随预约id变化：是否已读： 0（未读），1（已读）
	private String            s_modify_date;//跟随预约id变化：已读时间
	private String            pc_device_id;//分配pc设备编号
	private String            pc_device_ids;//分配中心会讨论的pc设备号
	private String            operation_date;//手术时间
	private String            operation_name;//手术名
	private String            operation_type;//是否手术 0否1全麻 2局麻
	/**
	 * Only isWithoutOrder interprets this value. getIs_without_order returns the raw text.
	 */
	private String            is_without_order;//未预约0否1是 预留（绩效用）默认0
	private String            guidance_doctor;//指导医生
	private String            ambulance_id;//中心编号
	private String            center_name;//中心名称


	/**
	 * dicom_type is text, so the two kinds in its comment are told apart by string comparison, for
	 * example "2".equals(getDicom_type()).
	 */
	private String dicom_type;//1 dicom文件 2 DV文件
	private String assign_id;//分诊所编号


	private String create_doctor_id;//操作医生编号
	private String create_doctor_name;//操作医生名字

	/**
	 * This belongs to the main record, unlike s_modify_date. Both are plain text with no date
	 * format enforced.
	 */
	private String modify_date;

	/**
	 * consultation_date is kept apart from create_date, operation_date and end_date. The class
	 * never derives one date from another.
	 */
	private String consultation_date;//会诊日期


	/**
	 * Each getter returns the stored reference, and each setter overwrites it without checks. Null
	 * or empty strings therefore pass straight through, and a getter on an unset field returns
	 * null.
	 */
	public String getAppointment_id() {
		return appointment_id;
	}

	public void setAppointment_id(String appointment_id) {
		this.appointment_id = appointment_id;
	}

	public String getIs_read() {
		return is_read;
	}

	public void setIs_read(String is_read) {
		this.is_read = is_read;
	}

	public String getIs_dicom() {
		return is_dicom;
	}

	public void setIs_dicom(String is_dicom) {
		this.is_dicom = is_dicom;
	}

	public String getConsultation_date() {
		return consultation_date;
	}

	public void setConsultation_date(String consultation_date) {
		this.consultation_date = consultation_date;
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

	/**
	 * Passes ctx, the Chinese text and the English text to LanguageUtil.getStringByLanguage and
	 * returns its result unchanged. Which text comes back, and what happens when one of them is
	 * null, is decided there, not here.
	 */
	public String getLatest_newsByLanguage(Context ctx) {
		return LanguageUtil.getStringByLanguage(ctx,latest_news,latest_news_en);
	}

	public String getLatest_news() {
		return latest_news;
	}

	public void setLatest_news(String latest_news) {
		this.latest_news = latest_news;
	}

	public String getLatest_news_en() {
		return latest_news_en;
	}

	public void setLatest_news_en(String latest_news_en) {
		this.latest_news_en = latest_news_en;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getState_text() {
		return state_text;
	}

	public void setState_text(String state_text) {
		this.state_text = state_text;
	}

	public String getCreate_doctor_id() {
		return create_doctor_id;
	}

	public void setCreate_doctor_id(String create_doctor_id) {
		this.create_doctor_id = create_doctor_id;
	}

	public String getConsultation_id() {
		return consultation_id;
	}

	public void setConsultation_id(String consultation_id) {
		this.consultation_id = consultation_id;
	}

	public String getModify_date() {
		return modify_date;
	}

	public void setModify_date(String modify_date) {
		this.modify_date = modify_date;
	}

	public String getCreate_doctor_name() {
		return create_doctor_name;
	}

	public void setCreate_doctor_name(String create_doctor_name) {
		this.create_doctor_name = create_doctor_name;
	}

	public String getAssign_id() {
		return assign_id;
	}

	public void setAssign_id(String assign_id) {
		this.assign_id = assign_id;
	}

	public String getS_state() {
		return s_state;
	}

	public void setS_state(String s_state) {
		this.s_state = s_state;
	}

	public String getS_latest_news() {
		return s_latest_news;
	}

	public void setS_latest_news(String s_latest_news) {
		this.s_latest_news = s_latest_news;
	}

	public String getS_is_read() {
		return s_is_read;
	}

	public void setS_is_read(String s_is_read) {
		this.s_is_read = s_is_read;
	}

	public String getS_modify_date() {
		return s_modify_date;
	}

	public void setS_modify_date(String s_modify_date) {
		this.s_modify_date = s_modify_date;
	}

	public String getIs_receive() {
		return is_receive;
	}

	public void setIs_receive(String is_receive) {
		this.is_receive = is_receive;
	}

	public String getGuidance_doctor() {
		return guidance_doctor;
	}

	public void setGuidance_doctor(String guidance_doctor) {
		this.guidance_doctor = guidance_doctor;
	}

	public String getDicom_type() {
		return dicom_type;
	}

	public void setDicom_type(String dicom_type) {
		this.dicom_type = dicom_type;
	}

	public String getIs_without_order() {
		return is_without_order;
	}

	public void setIs_without_order(String is_without_order) {
		this.is_without_order = is_without_order;
	}

	/**
	 * Returns true only when is_without_order is exactly "1". For "1" it is true, while "0", null,
	 * empty or " 1" with a leading space all give false. Calling "1".equals rather than
	 * is_without_order.equals keeps a null field from throwing.
	 */
	public boolean isWithoutOrder(){
		if("1".equals(is_without_order)){
			return true;
		}else {
			return false;
		}
	}
	/**
	 * Returns the raw code. Unlike is_without_order there is no boolean helper, so callers map the
	 * codes themselves.
	 */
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

	public String getIs_deleted() {
		return is_deleted;
	}

	public void setIs_deleted(String is_deleted) {
		this.is_deleted = is_deleted;
	}

	public String getDicom_url() {
		return dicom_url;
	}

	public void setDicom_url(String dicom_url) {
		this.dicom_url = dicom_url;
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

	public String getDoctor_ids() {
		return doctor_ids;
	}

	public void setDoctor_ids(String doctor_ids) {
		this.doctor_ids = doctor_ids;
	}

	public String getDel_by() {
		return del_by;
	}

	public void setDel_by(String del_by) {
		this.del_by = del_by;
	}

	public String getAmbulance_id() {
		return ambulance_id;
	}

	public void setAmbulance_id(String ambulance_id) {
		this.ambulance_id = ambulance_id;
	}

	public String getPc_device_ids() {
		return pc_device_ids;
	}

	public void setPc_device_ids(String pc_device_ids) {
		this.pc_device_ids = pc_device_ids;
	}

	public String getCenter_name() {
		return center_name;
	}

	public void setCenter_name(String center_name) {
		this.center_name = center_name;
	}

	public String getDoctor_name() {
		return doctor_name;
	}

	public void setDoctor_name(String doctor_name) {
		this.doctor_name = doctor_name;
	}
}
