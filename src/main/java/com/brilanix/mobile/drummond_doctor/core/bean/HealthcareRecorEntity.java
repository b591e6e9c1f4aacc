/*
 * A flat record of nineteen string-valued measurements on top of BaseBean. Each field starts as ""
 * and has a same-named getter and setter. Every value is stored and returned as text: nothing is
 * parsed, range-checked or computed from another field. For that reason, values such as BMI or
 * smokeIndex hold exactly what was set, even if they disagree with other fields.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

public class HealthcareRecorEntity extends BaseBean {
    /**
     * With the "" default, an unset field's getter returns "", not null. A caller that needs a
     * number must handle that case, because Integer.parseInt and Double.parseDouble throw
     * NumberFormatException on "".
     */
    private String height = "";
    private String weight = "";
    private String waistline = "";
    private String hipMeasurement = "";
    private String diastolicPressure = "";
    private String maximumPressure = "";
    /**
     * BMI is not derived from height and weight in this class. Setting height or weight leaves BMI
     * unchanged, so each field must be set on its own.
     */
    private String BMI = "";
    private String breathHard = "";
    private String respiratorTime = "";
    private String spitTime = "";
    private String coughTime = "";
    private String index = "";
    private String smokeNum = "";
    private String smokeTime = "";
    /**
     * smokeIndex is likewise independent of smokeNum and smokeTime; no setter updates another
     * field.
     */
    private String smokeIndex = "";
    private String CPAP = "";
    private String DLCO = "";
    private String FEV = "";
    private String FEVFVC = "";

    /**
     * Accessors appear in an order unrelated to the field order, but each one reads or writes only
     * its same-named field.
     */
    public String getDLCO() {
        return DLCO;
    }

    /**
     * Setters accept null and overwrite the "" default. After setDLCO(null), for example, getDLCO
     * returns null. The same holds for every setter here.
     */
    public void setDLCO(String DLCO) {
        this.DLCO = DLCO;
    }

    public String getRespiratorTime() {
        return respiratorTime;
    }

    public void setRespiratorTime(String respiratorTime) {
        this.respiratorTime = respiratorTime;
    }

    public String getCoughTime() {
        return coughTime;
    }

    public void setCoughTime(String coughTime) {
        this.coughTime = coughTime;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getBreathHard() {
        return breathHard;
    }

    public void setBreathHard(String breathHard) {
        this.breathHard = breathHard;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSmokeTime() {
        return smokeTime;
    }

    public void setSmokeTime(String smokeTime) {
        this.smokeTime = smokeTime;
    }

    public String getHipMeasurement() {
        return hipMeasurement;
    }

    public void setHipMeasurement(String hipMeasurement) {
        this.hipMeasurement = hipMeasurement;
    }

    public String getSmokeIndex() {
        return smokeIndex;
    }

    public void setSmokeIndex(String smokeIndex) {
        this.smokeIndex = smokeIndex;
    }

    public String getSmokeNum() {
        return smokeNum;
    }

    public void setSmokeNum(String smokeNum) {
        this.smokeNum = smokeNum;
    }

    public String getMaximumPressure() {
        return maximumPressure;
    }

    public void setMaximumPressure(String maximumPressure) {
        this.maximumPressure = maximumPressure;
    }

    public String getSpitTime() {
        return spitTime;
    }

    public void setSpitTime(String spitTime) {
        this.spitTime = spitTime;
    }

    public String getFEV() {
        return FEV;
    }

    public void setFEV(String FEV) {
        this.FEV = FEV;
    }

    public String getFEVFVC() {
        return FEVFVC;
    }

    public void setFEVFVC(String FEVFVC) {
        this.FEVFVC = FEVFVC;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWaistline() {
        return waistline;
    }

    public void setWaistline(String waistline) {
        this.waistline = waistline;
    }

    public String getBMI() {
        return BMI;
    }

    public void setBMI(String BMI) {
        this.BMI = BMI;
    }

    public String getCPAP() {
        return CPAP;
    }

    public void setCPAP(String CPAP) {
        this.CPAP = CPAP;
    }

    public String getDiastolicPressure() {
        return diastolicPressure;
    }

    public void setDiastolicPressure(String diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }
}
