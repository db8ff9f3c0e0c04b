/*
 * Holds the QR-code reply for an enrollment as getQRCode delivers it, with a getter and setter per
 * field. All fields are strings without defaults, so any the reply omits read null.
 */
package com.zendatia.commonbusiness.data.entity;

public class QRCodeModel{

  /**
   * 报名时间/记录修改时间
   */
  private String changedateline;
  /**
   * 班级名
   */
 private String classtitle;
  /**
   * 学生姓名
   */
  private String studentname;
  /**
    * 手机号
   */
  private String mobile;
  /**
    * 所在校区
   */
  private String campusname;
  /**
    * 订单号
   */
  private String order_id;
  /**
   * 出卷编号
   */
  private String out_trade_no;
  /**
   * 二微码
   */
  private String qrcode;




  /**
   * Kept as a string, unlike the int dateline in EnrolShowModel, so it must be parsed before any
   * time comparison.
   */
  public String getChangedateline() {
    return changedateline;
  }

  public void setChangedateline(String changedateline) {
    this.changedateline = changedateline;
  }


  public String getClasstitle() {
    return classtitle;
  }

  public void setClasstitle(String classtitle) {
    this.classtitle = classtitle;
  }

  public String getStudentname() {
    return studentname;
  }

  public void setStudentname(String studentname) {
    this.studentname = studentname;
  }

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public String getCampusname() {
    return campusname;
  }

  public void setCampusname(String campusname) {
    this.campusname = campusname;
  }

  public String getOrder_id() {
    return order_id;
  }

  public void setOrder_id(String order_id) {
    this.order_id = order_id;
  }

  public String getQrcode() {
    return qrcode;
  }

  public void setQrcode(String qrcode) {
    this.qrcode = qrcode;
  }

  /**
   * The order and trade numbers mirror the same-named String fields in EnrolShowModel, so they can
   * be copied across without conversion.
   */
  public String getOut_trade_no() {
    return out_trade_no;
  }

  public void setOut_trade_no(String out_trade_no) {
    this.out_trade_no = out_trade_no;
  }
}
