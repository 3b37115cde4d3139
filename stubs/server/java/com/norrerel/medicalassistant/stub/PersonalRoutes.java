/*
 * PersonalRoutes: the personal-centre endpoints of the stand-in for the app's backend (see
 * StubServer).
 */
package com.norrerel.medicalassistant.stub;

import static com.norrerel.medicalassistant.stub.StubServer.arg;
import static com.norrerel.medicalassistant.stub.StubServer.obj;
import static com.norrerel.medicalassistant.stub.StubServer.page;
import static com.norrerel.medicalassistant.stub.StubServer.required;

/**
 * app/v1/personal/*: the personal centre's header, the profile and its edit, the password change,
 * the messages and the feedback. All for the doctor whose token comes with the call.
 */
public final class PersonalRoutes {

    private PersonalRoutes() {
    }

    public static void register(StubServer server) {
        Store store = server.store();

        // -> IndexInfo {doctorName, hospitalName, departmentName}
        server.route("app/v1/personal/index", true, (p, d) ->
                obj("doctorName", d.name, "hospitalName", d.hospital, "departmentName", d.department));

        // -> InformationInfo {doctorName, phoneNumber, email, hospitalName, departmentName}
        server.route("app/v1/personal/getdoctorinfo", true, (p, d) ->
                obj("doctorName", d.name, "phoneNumber", d.phone, "email", d.email,
                        "hospitalName", d.hospital, "departmentName", d.department));

        // name, email, phone, verifyCode -> data null; a new phone needs the code sent to it
        server.route("app/v1/personal/editdoctorinfo", true, (p, d) -> {
            String name = required(p, "name", "请输入姓名");
            String email = required(p, "email", "请输入邮箱");
            String phone = arg(p, "phone");
            if (!phone.isEmpty() && !phone.equals(d.phone)) {
                if (store.doctorByPhone(phone) != null) {
                    throw new Failure("该手机号已注册");
                }
                if (!store.useCode(phone, arg(p, "verifyCode"))) {
                    throw new Failure("验证码错误");
                }
                store.setPhone(d, phone);
            }
            store.editProfile(d, name, email);
            return null;
        });

        // oldPassword, newPassword -> data null
        server.route("app/v1/personal/changepassword", true, (p, d) -> {
            String oldPassword = required(p, "oldPassword", "请输入原密码");
            String newPassword = required(p, "newPassword", "请输入新密码");
            if (!d.password.equals(oldPassword)) {
                throw new Failure("原密码错误");
            }
            store.setPassword(d, newPassword);
            return null;
        });

        // currPage, pageSize -> MessAgeInfo {messageList: [{title, content, time}]}
        server.route("app/v1/personal/getmessage", true, (p, d) ->
                obj("messageList", page(store.messages(d), p)));

        // feedbackContent, feedbackImageUrl -> data null; kept and printed on the console
        server.route("app/v1/personal/feedback", true, (p, d) -> {
            String content = required(p, "feedbackContent", "请输入反馈内容");
            store.addFeedback(d, content);
            System.out.println("[FEEDBACK] " + d.phone + ": " + content);
            return null;
        });
    }
}
