/*
 * Holds three text fields inside a response that extends ErrorResponse. Each field is set and read
 * separately, none is checked, and each stays null until its setter runs.
 */
package com.nordaria.taiyibao.model;

public class FastRecordClauseInfo extends ErrorResponse {

    private String fileText1;
    private String fileText2;
    private String fileText3;

    public String getFileText1() {
        return fileText1;
    }

    public String getFileText2() {
        return fileText2;
    }

    public String getFileText3() {
        return fileText3;
    }

    public void setFileText1(String fileText1) {
        this.fileText1 = fileText1;
    }

    public void setFileText2(String fileText2) {
        this.fileText2 = fileText2;
    }

    public void setFileText3(String fileText3) {
        this.fileText3 = fileText3;
    }
}
