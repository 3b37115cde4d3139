/*
 * SupportRoutes: the nutrition-support and report endpoints of the stand-in for the app's backend
 * (see StubServer); it writes the PDF reports.
 */
package com.norrerel.medicalassistant.stub;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.norrerel.medicalassistant.stub.StubServer.arg;
import static com.norrerel.medicalassistant.stub.StubServer.obj;
import static com.norrerel.medicalassistant.stub.StubServer.page;

/**
 * Nutrition support and data collection: the all-in-one medicines (nrs/getmedicinelist), the
 * regimen saved with its PDF report (pdf/saveresultandmakepdf, reports served under "reports/"),
 * and the doctor's patients with reports and their PDFs (personal/getdatacollection,
 * personal/getpatientpdf).
 */
public final class SupportRoutes {

    /** A Chinese font of Debian's fonts-wqy-microhei (installed by .ci/run); ",0" = first face. */
    static final String FONT = "/usr/share/fonts/truetype/wqy/wqy-microhei.ttc,0";

    private static BaseFont font;

    private SupportRoutes() {
    }

    public static void register(StubServer server) {
        Store store = server.store();
        // medicines.txt: list ("1" fat emulsions, "2" amino acids), medicineId, medicineName
        List<Object> fats = new ArrayList<>();
        List<Object> aminos = new ArrayList<>();
        Map<String, String> medicineNames = new LinkedHashMap<>();
        for (String[] row : Store.readTable("/stub/medicines.txt")) {
            ("1".equals(row[0]) ? fats : aminos).add(obj("medicineId", row[1], "medicineName", row[2]));
            medicineNames.put(row[1], row[2]);
        }
        Path folder;
        try {
            folder = Files.createTempDirectory("stub-reports");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        folder.toFile().deleteOnExit();
        server.files("reports/", folder);

        server.route("app/v1/nrs/getmedicinelist", true,
                (p, d) -> obj("medicineFirstList", fats, "medicineSecondList", aminos));

        // the regimen (isUW, param1..7, formulaType, formulaNo, medicineId1/2, drugId, height,
        // weight, bmi) kept on the patient's record, and a PDF of it -> SaveformulaInfo {drugId, url}
        server.route("app/v1/pdf/saveresultandmakepdf", true, (p, d) -> {
            Store.Patient patient = PatientRoutes.patientOf(store, d, p);
            Store.Record r = PatientRoutes.recordOf(store, patient, p, "formula", p);
            String type = "1".equals(arg(p, "formulaType")) ? "三腔袋方案" : "全合一方案";
            String name = patient.name + "-" + type + "-" + (store.reports(patient).size() + 1) + ".pdf";
            Path file;
            try {
                file = Files.createTempFile(folder, "report-", ".pdf");
                file.toFile().deleteOnExit();
                writeReport(file, patient, p, type, medicineNames);
            } catch (IOException | DocumentException e) {
                throw new IllegalStateException(e);
            }
            Store.Report report = store.addReport(r, name, "reports/" + file.getFileName());
            return obj("drugId", report.id, "url", report.path);
        });

        // the doctor's patients that have reports, latest first, searchKey in name or code
        server.route("app/v1/personal/getdatacollection", true, (p, d) -> {
            String key = arg(p, "searchKey");
            List<Object> list = new ArrayList<>();
            for (Store.Patient patient : store.patients(d)) {
                if (!store.reports(patient).isEmpty()
                        && (patient.name.contains(key) || patient.code.contains(key))) {
                    list.add(obj("patientId", patient.id, "patientName", patient.name,
                            "patientCode", patient.code));
                }
            }
            return obj("dataList", page(list, p));
        });

        // one patient's reports, oldest first: PdfInfo {pdfList: [{pdfname, url}]}
        server.route("app/v1/personal/getpatientpdf", true, (p, d) -> {
            List<Object> list = new ArrayList<>();
            for (Store.Report report : store.reports(PatientRoutes.patientOf(store, d, p))) {
                list.add(obj("pdfname", report.name, "url", report.path));
            }
            return obj("pdfList", page(list, p));
        });
    }

    /** The report: the patient, the targets handed on (param2-4, param6) and the regimen. */
    private static void writeReport(Path file, Store.Patient patient, Map<String, String> p, String type,
                                    Map<String, String> medicineNames) throws IOException, DocumentException {
        Font title = new Font(font(), 18, Font.BOLD);
        Font heading = new Font(font(), 14, Font.BOLD);
        Font text = new Font(font(), 12);
        Document doc = new Document(PageSize.A4);
        try (OutputStream out = Files.newOutputStream(file)) {
            PdfWriter.getInstance(doc, out);
            doc.open();
            doc.add(new Paragraph("营养支持方案", title));
            doc.add(new Paragraph("患者信息", heading));
            doc.add(new Paragraph("姓名：" + patient.name + "    编号：" + patient.code, text));
            doc.add(new Paragraph("性别：" + ("2".equals(patient.gender) ? "女" : "男")
                    + "    出生日期：" + patient.birthday + "    入院日期：" + patient.admissionDate, text));
            doc.add(new Paragraph("入院诊断：" + patient.recordDetail, text));
            doc.add(new Paragraph("身高：" + arg(p, "height") + " cm    体重：" + arg(p, "weight")
                    + " kg    BMI：" + arg(p, "bmi"), text));
            doc.add(new Paragraph("能量目标", heading));
            doc.add(new Paragraph("肠内补充：" + arg(p, "param2") + " kcal", text));
            doc.add(new Paragraph("蛋白质：" + arg(p, "param3") + " g", text));
            doc.add(new Paragraph("肠外营养（PN）：" + arg(p, "param4") + " kcal", text));
            doc.add(new Paragraph("方案能量：" + arg(p, "param6") + " kcal", text));
            doc.add(new Paragraph("方案", heading));
            doc.add(new Paragraph("类型：" + type + "    编号：" + arg(p, "formulaNo"), text));
            doc.add(new Paragraph("W-3鱼油脂肪乳（尤文®）：" + ("1".equals(arg(p, "isUW")) ? "添加" : "不添加"), text));
            for (String id : new String[]{arg(p, "medicineId1"), arg(p, "medicineId2")}) {
                if (medicineNames.containsKey(id)) {
                    doc.add(new Paragraph("药品：" + medicineNames.get(id), text));
                }
            }
            doc.add(new Paragraph("生成日期：" + LocalDate.now(), text));
            doc.close();
        }
    }

    private static synchronized BaseFont font() throws IOException, DocumentException {
        if (font == null) {
            font = BaseFont.createFont(FONT, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
        }
        return font;
    }
}
