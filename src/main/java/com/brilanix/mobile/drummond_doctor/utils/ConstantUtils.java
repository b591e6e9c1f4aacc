/*
 * Holds shared constants: three string keys or values and six integer request codes. The request
 * codes take distinct values (101 to 103 and 105 to 107), so code comparing a returned request
 * code against them can match at most one.
 */
package com.brilanix.mobile.drummond_doctor.utils;

public class ConstantUtils {
    // 修改群资料返回时的关键字和值
    public static final String UPDATE_FALG_KEY = "update_flag_key";
    public static final String UPDATE_FALG_VALUE = "update_flag_value";
    public static final String UPDATE_CIRCLE_VALUE = "update_circle_value";

    // 修改群组名称的请求码
    public static final int REQEST_CODE_CICLE_NAME = 101 ;
    // 修改群组分类的请求码
    public static final int REQEST_CODE_CICLE_CATEGORY = 102 ;
    // 修改群组简介的请求码
    public static final int REQEST_CODE_CICLE_DESC = 103 ;
    // 修改好友昵称的请求码
    public static final int REQEST_CODE_NICK_NAME = 105;
    public static final int REQEST_CODE_FRIEND_NAME = 106;
    // 修改个人昵称的请求码
    public static final int REQEST_CODE_PERSONAL_NICK_NAME = 107;
    public static final String NICK_NAME_KEY = "nick_name";


}
