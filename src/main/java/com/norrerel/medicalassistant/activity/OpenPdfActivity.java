/*
 * Downloads a PDF from the "url" intent extra into external storage, shows it in a PDFView and
 * lets the user share the saved file. onCreate asks for any missing runtime permissions and calls
 * openpdf at once when writing to storage is already allowed; otherwise onRequestPermissionsResult
 * calls it. openpdf creates a Handler on the UI thread and starts loadDataThreah, which runs
 * showPDF on a worker thread. showPDF streams the file to disk, stores its location in path and
 * posts displayFromFile back to the UI thread. The worker reports to the Handler with 0 when
 * finished and 1 on failure, and sharePdf later reads the same path.
 */
package com.norrerel.medicalassistant.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.base.BaseActivity;
import com.norrerel.medicalassistant.entity.PdfModel;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OpenPdfActivity extends BaseActivity {


    private PDFView pdfView;
    private PdfModel pdfModel;

    /**
     * The Handler cancels whatever dialog this field holds once the download ends; showLoad
     * replaces it with a new loading dialog.
     */
    private Dialog dialog;
    private Handler handler;
    private Button btn_select;
    String pdfName = "";
    /**
     * Full location of the downloaded PDF, written by showPDF on the worker thread and read by
     * displayFromFile and sharePdf; it is null until a download has started.
     */
    String path;
    private String urlpath;
    private static final int PERMISSIONS_REQUEST_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_openpdf);
        setTitleText("查看PDF");
        showShare("分享");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("url")) && getIntent().getStringExtra("url") != null) {
            urlpath = getIntent().getStringExtra("url");
        }
        //android 6.0以上动态获取权限
        if (Build.VERSION.SDK_INT >= 23) {
            //多个权限一起申请
            List<String> permissions = new ArrayList<>();
            // Only permissions not yet granted are requested; when all are granted no request is
            // made. Without storage permission openpdf() waits for the request's answer.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            //申请权限
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), PERMISSIONS_REQUEST_CODE);
            }
        }
        pdfView = findViewById(R.id.pdfView);

        dialog = new Dialog(this, R.style.MyDialog);
        // Below API 23 permissions are granted at install, so the download starts right away.
        if (Build.VERSION.SDK_INT < 23 || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openpdf();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The download waited in onCreate only when storage permission was among those asked.
        if (requestCode == PERMISSIONS_REQUEST_CODE && Arrays.asList(permissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            openpdf();
        }
    }

    private void openpdf() {

        // Handler() binds to the looper of the calling thread. openpdf is reached from onCreate or
        // onRequestPermissionsResult on the UI thread, so handleMessage can cancel the dialog and
        // show a toast.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                OpenPdfActivity.this.dialog.cancel();
                // A message of 1 means the download failed.
                if (msg.what == 1) {
                    showToast("PDF下载失败");
                }
            }
        };
        new loadDataThreah().start();
    }

    /**
     * Builds a fresh dialog with the load layout and the given title, which a touch outside cannot
     * dismiss, and stores it in the dialog field so a later Handler message cancels this one.
     */
    public void showLoad(String title) {
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.load);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.load, null);// 得到加载view
        TextView showLoadTitle = v.findViewById(R.id.showLoadTitle);
        showLoadTitle.setText(title);
        dialog.setContentView(v);
        dialog.show();
    }

    public void showPDF(String urlpath) throws Exception {

        if (!TextUtils.isEmpty(urlpath)) {
            pdfName = urlpath.substring(urlpath.lastIndexOf("/"), urlpath.length()).replace("/", "");
        } else {
            pdfName = "test.pdf";
        }
        // Only the file-name part is URL-encoded, so a name with spaces or non-ASCII characters
        // still forms a URL; "a b.pdf" becomes "a%20b.pdf".
        URL url = new URL(urlpath.replace(pdfName, URLEncoder.encode(pdfName, "utf-8").replace("+", "%20")));
        // The saved file keeps the name from the url, so downloading the same name again
        // overwrites the earlier copy, because FileOutputStream truncates it.
        path = createDir(pdfName);
        byte[] buffer = new byte[8192];
        int downloaded = 0;
        long start = System.currentTimeMillis();
        try {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            double fileLength = connection.getContentLength();
            BufferedInputStream bin = new BufferedInputStream(url.openStream());
            connection.setConnectTimeout(1000 * 100);
            BufferedOutputStream bout = new BufferedOutputStream(
                    new FileOutputStream(path));
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream, writing
            // each chunk with its actual length because the last read is usually shorter than the
            // buffer.
            while (true) {
                int read = bin.read(buffer);
                if (read <= -1) {
                    break;
                }
                bout.write(buffer, 0, read);
                downloaded += read;
                int percent = (int) Math.floor(downloaded / fileLength * 100);
                long bytesPerMs = downloaded / (System.currentTimeMillis() - start);
            }
            bout.flush();
            bout.close();
            bin.close();
            connection.disconnect();
            // 得到缓存的pdf文件来显示，视图只在UI线程加载
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    displayFromFile(path);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(1);
        }

    }

    /**
     * Returns <external storage>/MyMobileDownlod/<filename> and creates the folder on first use;
     * for "a b.pdf" that is ".../MyMobileDownlod/a b.pdf".
     */
    private String createDir(String filename) {
        File sdcardDir = Environment.getExternalStorageDirectory();
        String dirPath = sdcardDir.getPath() + "/" + "MyMobileDownlod";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath + "/" + filename;
    }

    @Override
    protected void sharePdf() {
        super.sharePdf();
        Intent intent = new Intent(Intent.ACTION_SEND);//启动分享发送的属性
        // path is set by showPDF, so sharing uses the file saved by the latest download, and the
        // chooser lets the user pick the receiving app.
        Uri uri = Uri.fromFile(new File(path));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("application/pdf");
        startActivity(Intent.createChooser(intent, "分享"));
    }

    // 显示本地pdf
    private void displayFromFile(String saveFileName) {
        pdfView.fromFile(new File(saveFileName))
                .enableSwipe(true) // 允许滑动翻页
                .enableDoubletap(true) // 是否允许双击放大
                .defaultPage(0)    // 默认显示的page
                .enableAnnotationRendering(false) // 呈现注释，如表单
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true) // 改善低分辨率设备的渲染
                .spacing(0)
                .load();
    }

    /**
     * Worker thread that carries urlpath into showPDF and holds an implicit reference to the
     * activity for the whole download.
     */
    class loadDataThreah extends Thread {
        /**
         * Runs the download off the UI thread. The empty message is sent whether showPDF returns
         * or throws an Exception, so the dialog is cancelled either way; a failure also sends 1.
         */
        public void run() {
            try {
                showPDF(urlpath);
            } catch (Exception e) {
                e.printStackTrace();
                OpenPdfActivity.this.handler.sendEmptyMessage(1);
            }
            OpenPdfActivity.this.handler.sendEmptyMessage(0);
        }
    }
}
