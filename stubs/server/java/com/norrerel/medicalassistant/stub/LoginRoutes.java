/*
 * LoginRoutes: the log-in, sign-up and picker endpoints of the stand-in for the app's backend
 * (see StubServer).
 */
package com.norrerel.medicalassistant.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.norrerel.medicalassistant.stub.StubServer.arg;
import static com.norrerel.medicalassistant.stub.StubServer.obj;
import static com.norrerel.medicalassistant.stub.StubServer.page;
import static com.norrerel.medicalassistant.stub.StubServer.required;
import static com.norrerel.medicalassistant.stub.StubServer.search;

/**
 * app/v1/login/*: login, verify codes, registration, password reset, profile completion, and the
 * hospital/department pickers. None of them needs a token.
 */
public final class LoginRoutes {

    private LoginRoutes() {
    }

    public static void register(StubServer server) {
        Store store = server.store();

        // loginName, password -> User {status, token, account}
        server.route("app/v1/login/login", false, (p, doctor) -> {
            String phone = required(p, "loginName", "请输入账号");
            String password = required(p, "password", "请输入密码");
            Store.Doctor d = store.doctorByPhone(phone);
            if (d == null || !d.password.equals(password)) {
                throw new Failure("账号或密码错误");
            }
            return obj("status", d.status, "token", store.issueToken(d), "account", d.phone);
        });

        // phone -> data null; the code goes out by "SMS" (the console)
        server.route("app/v1/login/getverifycode", false, (p, doctor) -> {
            String phone = required(p, "phone", "请输入手机号");
            String code = store.newCode(phone);
            System.out.println("[SMS] " + phone + " code " + code);
            return null;
        });

        // phone, password, verifyCode -> Register {phone}; a new account in status "1"
        server.route("app/v1/login/register", false, (p, doctor) -> {
            String phone = required(p, "phone", "请输入手机号");
            String password = required(p, "password", "请设置密码");
            String code = required(p, "verifyCode", "验证码不能为空");
            if (store.doctorByPhone(phone) != null) {
                throw new Failure("该手机号已注册");
            }
            if (!store.useCode(phone, code)) {
                throw new Failure("验证码错误");
            }
            store.addDoctor(phone, password);
            return obj("phone", phone);
        });

        // phone, verifyCode, password -> data null
        server.route("app/v1/login/resetpassword", false, (p, doctor) -> {
            String phone = required(p, "phone", "请输入手机号");
            String code = required(p, "verifyCode", "请输入验证码");
            String password = required(p, "password", "请输入新密码");
            Store.Doctor d = store.doctorByPhone(phone);
            if (d == null) {
                throw new Failure("该手机号未注册");
            }
            if (!store.useCode(phone, code)) {
                throw new Failure("验证码错误");
            }
            store.setPassword(d, password);
            return null;
        });

        // account, name, hospital, department, email, recommendPerson -> Completeinfo {}
        server.route("app/v1/login/registercompleteinfo", false, (p, doctor) -> {
            Store.Doctor d = store.doctorByPhone(arg(p, "account"));
            if (d == null) {
                throw new Failure("账号不存在");
            }
            store.completeProfile(d,
                    required(p, "name", "请输入您的姓名"),
                    required(p, "hospital", "请选择医院名称"),
                    required(p, "department", "请选择科室名称"),
                    required(p, "email", "请输入邮箱"),
                    arg(p, "recommendPerson").trim());
            return obj();
        });

        // searchKey, currPage, pageSize -> Hospital {hospitalList: [{Hospital}]} (entity field "Hospital")
        server.route("app/v1/login/gethospitallist", false, (p, doctor) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String name : page(search(store.hospitals(), arg(p, "searchKey").trim()), p)) {
                rows.add(obj("Hospital", name));
            }
            return obj("hospitalList", rows);
        });

        // hospitalName, searchKey, currPage, pageSize -> Department {hospitalList: [{Hospital, KeShi}]}
        server.route("app/v1/login/getdepartmentlist", false, (p, doctor) -> {
            String hospital = arg(p, "hospitalName");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String name : page(search(store.departments(hospital), arg(p, "searchKey").trim()), p)) {
                rows.add(obj("Hospital", hospital, "KeShi", name));
            }
            return obj("hospitalList", rows);
        });
    }
}
