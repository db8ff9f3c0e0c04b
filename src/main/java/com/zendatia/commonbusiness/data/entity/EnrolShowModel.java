/*
 * Holds the full details of one enrollment, as getEnrolInfo delivers it, with a plain getter and
 * setter per field. No field has an initializer, so numbers the reply omits read 0 and strings
 * read null, unlike EnrolModel's non-null defaults. Ids, counts, times and codes are all ints,
 * while names, the image and the two order numbers are strings.
 */
package com.zendatia.commonbusiness.data.entity;

public class EnrolShowModel {

    /**
     * Reads 0 both when the reply omits it and when the id really is 0, so 0 alone cannot tell an
     * absent value from a real one.
     */
    private int enrollmentid;
  private int studentid;         //学生id
  private int clazzpricing;      //所报班级的课程费用
  private int receivabletuition; //学生实付课程费
  private int termid;            //学期id
  private int clazzid;           //报名班级类型
  private int seatnum;           //报名班级座位号
  private int status;            //报名状态:0(未提交);1(提交审核中);2(通过);3(不通过);4(已作废);5(退款);6(终止);7(完成,正常升年级结业)
  private int adaid;             //审核id
  /**
   * Payment, enrollment and deletion times are held as int, so converting them to dates depends on
   * the unit the server sends, and the int type caps them at 2147483647.
   */
  private int paiddateline;      //付款时间
  private int dateline;          //报名时间
  private int deluserid;         //删除操作人
  private int deldateline;       //删除时间
  /**
   * An int flag rather than a boolean, so callers test it against a number.
   */
  private int deleted;           //是否被删除,供apt调用
  private int enrollqueueid;     //招生数据统计队列用,供apt调用
  private int userid;            //报名人id,即审核学管id,供apt调用
  /**
   * Campus and class names have no default, so both read null if the reply leaves them out.
   */
  private String campusname;           //校区
  private String classtitle;            //班级名称
  private int insertstart;       //排课起始时间
  private int insertend;         //排课结束时间
  private int exclude;           //节假日排除或包含: 0:排除节假日;1:包含节假日
   /**
    * The weekday list comes packed into one int, so reading it takes digit arithmetic, e.g. 135 %
    * 10 = 5, 135 / 10 % 10 = 3 and 135 / 100 = 1.
    */
   private int insertweek;        //排课星期（如”135”,分别代表周1,3,5）
  private int second;            //每次排课时长
  private int onlinetermid;      //在线课堂关联的老师id
  private int fromenrollmentid;  //原报名id
  private int fromclazzid;       //原报名班级
  /**
   * Status of the enrollment named by fromenrollmentid, alongside fromclazzid; reads 0 when the
   * reply carries no origin.
   */
  private int fromenrollmentstatus;
  private int flow;        //课堂流程
  /**
   * Stays null when the reply has no image for this enrollment.
   */
  private String image;    //微信二维码图片
  private int campusid;           //校区id，冗余，不用自己DB层取
  private String mobile;
  /**
   * Both order numbers are strings with no default; QRCodeModel carries fields of the same names
   * and types.
   */
  private String out_trade_no;
  private String order_id;
  private int trunkid;        //学期主题id
  private String studentname;

  //报名id

    public int getEnrollmentid() {
        return enrollmentid;
    }

    public void setEnrollmentid(int enrollmentid) {
        this.enrollmentid = enrollmentid;
    }

  //学生id
  public int getStudentid() {
        return studentid;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

  //所报班级的课程费用
 public int getClazzpricing() {
  return clazzpricing;
 }

 public void setClazzpricing(int clazzpricing) {
  this.clazzpricing = clazzpricing;
 }

 //学生实付课程费
 public int getReceivabletuition() {
  return receivabletuition;
 }

 public void setReceivabletuition(int receivabletuition) {
  this.receivabletuition = receivabletuition;
 }
 //学期id
 public int getTermid() {
  return termid;
 }
 public void setTermid(int termid) {
  this.termid = termid;
 }
  /**
   * 报名班班级id
   */
  public int getClazzid() {
    return clazzid;
  }

  public void setClazzid(int clazzid) {
    this.clazzid = clazzid;
  }
  /**
   * 座位号/级别
   */
  public int getSeatnum() {
    return seatnum;
  }

  public void setSeatnum(int seatnum) {
    this.seatnum = seatnum;
  }
  /**
   * 报名状态：
   * 测评状态  1(提交审核中/待审核);2(通过/待邀约);4(已作废);9(已邀约)；10(待接休)
   * 0(未提交/未接休);1(提交审核中/已接休);2(通过/待测试)；11(待测试)；2(通过/待测试)；1(提交审核中/已接休);
   * 1(提交审核中/通过);3(不通过);13(已测试)
   * 报名状态：0(未提交);1(提交审核中);2(通过);4(已作废);5(退款);6(终止);7(完成,正常升年级结业)
   */
  public int getStatus() {
    // Codes 1 and 2 carry more than one meaning in the list above, e.g. 2 is both passed/awaiting
    // invitation and passed/awaiting test, so the display text cannot be chosen from this int
    // alone.
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }
  //审核id
  public int getAdaid() {
        return adaid;
    }

    public void setAdaid(int adaid) {
        this.adaid = adaid;
    }
  //付款时间
  public int getPaiddateline() {
        return paiddateline;
    }

    public void setPaiddateline(int paiddateline) {
        this.paiddateline = paiddateline;
    }

  //报名时间
  public int getDateline() {
        return dateline;
    }

    public void setDateline(int dateline) {
        this.dateline = dateline;
    }


  //删除操作人
  public int getDeluserid() {
        return deluserid;
    }

    public void setDeluserid(int deluserid) {
        this.deluserid = deluserid;
    }

  //删除时间
  public int getDeldateline() {
        return deldateline;
    }

    public void setDeldateline(int deldateline) {
        this.deldateline = deldateline;
    }
    //是否被删除,供apt调用
  public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

  //招生数据统计队列用,供apt调用
  public int getEnrollqueueid() {
        return enrollqueueid;
    }

    public void setEnrollqueueid(int enrollqueueid) {
        this.enrollqueueid = enrollqueueid;
    }

  //报名人id,即审核学管id,供apt调用
public int getUserid() {
  return userid;
 }

 public void setUserid(int userid) {
  this.userid = userid;
 }
    //排课起始时间
  public int getInsertstart() {
        return insertstart;
    }

    public void setInsertstart(int insertstart) {
        this.insertstart = insertstart;
    }
    //排课结束时间
    public int getInsertend() {
         return insertend;
     }

     public void setInsertend(int insertend) {
         this.insertend = insertend;
     }
    //节假日排除或包含
   public int getExclude() {
         return exclude;
     }

     public void setExclude(int exclude) {
         this.exclude = exclude;
     }

    //排课星期
  public int getInsertweek() {
         return insertweek;
     }

     public void setInsertweek(int insertweek) {
         this.insertweek = insertweek;
     }
   //每次排课时长
   public int getSecond() {
          return second;
      }

      public void setSecond(int second) {
          this.second = second;
      }


    //在线课堂关联的老师id
   public int getOnlinetermid() {
           return onlinetermid;
       }

       public void setOnlinetermid(int onlinetermid) {
           this.onlinetermid = onlinetermid;
       }
    //原报名id
   public int getFromenrollmentid() {
           return fromenrollmentid;
       }

       public void setFromenrollmentid(int fromenrollmentid) {
           this.fromenrollmentid = fromenrollmentid;
       }
    //原报名班级
  public int getFromclazzid() {
           return fromclazzid;
       }

       public void setFromclazzid(int fromclazzid) {
           this.fromclazzid = fromclazzid;
       }

   //原班级报名状态
    public int getFromenrollmentstatus() {
           return fromenrollmentstatus;
       }

       public void setFromenrollmentstatus(int fromenrollmentstatus) {
           this.fromenrollmentstatus = fromenrollmentstatus;
       }

   //课堂流程
  public int getFlow() {
           return flow;
       }

       public void setFlow(int flow) {
           this.flow = flow;
       }
    //报名对应的微信二维码名称及七牛名
  public String getImage() {
           return image;
       }

       public void setImage(String image) {
           this.image = image;
       }
  //校区id，冗余，不用自己DB层取
  public int getCampusid() {
           return campusid;
       }

       public void setCampusid(int campusid) {
           this.campusid = campusid;
       }
  public int getTrunkid() {
           return trunkid;
       }

       public void setTrunkid(int trunkid) {
           this.trunkid = trunkid;
       }
  //班级名称
  public String getClasstitle() {
           return classtitle;
       }

       public void setClasstitle(String classtitle) {
           this.classtitle = classtitle;
       }
  /**
   * Student name, left null when the reply omits it, so callers check before display.
   */
  public String getStudentname() {
           return studentname;
       }

       public void setStudentname(String studentname) {
           this.studentname = studentname;
       }


   //手机号
  public String getMobile() {
           return mobile;
       }

       public void setMobile(String mobile) {
           this.mobile = mobile;
       }

   //校区名称
  public String getCampusname() {
           return campusname;
       }

       public void setCampusname(String campusname) {
           this.campusname = campusname;
       }
   //订单号
   public String getOrder_id() {
           return order_id;
       }

       public void setOrder_id(String order_id) {
           this.order_id = order_id;
       }

  /**
   * Order reference string; stays null until the reply or setOut_trade_no supplies one.
   */
  public String getOut_trade_no() {
           return out_trade_no;
       }

       public void setOut_trade_no(String out_trade_no) {
           this.out_trade_no = out_trade_no;
       }





}
