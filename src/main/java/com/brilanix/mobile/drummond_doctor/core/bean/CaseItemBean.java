package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

import java.util.ArrayList;

/**
 * One section of a case (title, input hint, text and image paths), used while writing a case and
 * when showing one. Travels between screens as a Serializable extra.
 */
public class CaseItemBean extends BaseBean {

    private String caseTitle;
    private String caseHint;
    private String caseContent;
    private ArrayList<String> caseImages;

    public String getCaseTitle() {
        return caseTitle;
    }

    public void setCaseTitle(String caseTitle) {
        this.caseTitle = caseTitle;
    }

    public String getCaseHint() {
        return caseHint;
    }

    public void setCaseHint(String caseHint) {
        this.caseHint = caseHint;
    }

    public String getCaseContent() {
        return caseContent;
    }

    public void setCaseContent(String caseContent) {
        this.caseContent = caseContent;
    }

    public ArrayList<String> getCaseImages() {
        return caseImages;
    }

    public void setCaseImages(ArrayList<String> caseImages) {
        this.caseImages = caseImages;
    }
}
