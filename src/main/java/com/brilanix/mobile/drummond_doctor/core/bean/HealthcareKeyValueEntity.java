/*
 * A name/value pair of strings that does not extend BaseBean. Both fields start as "", so the
 * no-argument constructor yields empty strings rather than null. The two-argument constructor
 * stores its arguments as given, including null.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

public class HealthcareKeyValueEntity {
    private String projectName = "";
    private String projectData = "";

    public HealthcareKeyValueEntity() {
    }

    public HealthcareKeyValueEntity(String projectName, String projectData) {
        this.projectName = projectName;
        this.projectData = projectData;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectData(String projectData) {
        this.projectData = projectData;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectData() {
        return projectData;
    }

    /**
     * For example, with projectName "a" and projectData "b", this returns
     * HealthcareKeyValueEntity{projectName='a', projectData='b'}.
     */
    @Override
    public String toString() {
        return "HealthcareKeyValueEntity{" +
                "projectName='" + projectName + '\'' +
                ", projectData='" + projectData + '\'' +
                '}';
    }
}
