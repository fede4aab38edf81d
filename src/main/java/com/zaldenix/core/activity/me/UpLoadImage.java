package com.zaldenix.core.activity.me;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.activity.BasisActivity;
import com.zaldenix.core.activity.SimpleScreen;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.util.ToastUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Changes the user's avatar: a photo taken with the camera (needs the camera and storage
 * permissions) or a picture from the gallery is uploaded as a JPEG (result "1" = saved).
 */
public class UpLoadImage extends BasisActivity {

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;

    private ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = SimpleScreen.page(this, "上传头像");
        preview = new ImageView(this);
        int size = SimpleScreen.dp(this, 160);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.topMargin = SimpleScreen.dp(this, 16);
        lp.gravity = android.view.Gravity.CENTER_HORIZONTAL;
        body.addView(preview, lp);
        SimpleScreen.add(body, SimpleScreen.button(this, "拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpLoadImagePermissionsDispatcher.takePhotoWithPermissionCheck(UpLoadImage.this);
            }
        }));
        SimpleScreen.add(body, SimpleScreen.button(this, "从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startForResult(intent, REQUEST_GALLERY);
            }
        }));
    }

    void takePhoto() {
        startForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    void takePhotoDenied() {
        ToastUtil.showToast(this, "没有相机或存储权限，无法拍照");
    }

    private void startForResult(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(this, "没有可用的应用");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        UpLoadImagePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            byte[] jpeg = null;
            if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                if (bitmap != null) {
                    preview.setImageBitmap(bitmap);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    jpeg = out.toByteArray();
                }
            } else if (requestCode == REQUEST_GALLERY && data.getData() != null) {
                Uri uri = data.getData();
                preview.setImageURI(uri);
                jpeg = readAll(getContentResolver().openInputStream(uri));
            }
            if (jpeg != null) {
                upload(jpeg);
            }
        } catch (IOException e) {
            ToastUtil.showToast(this, "读取图片失败");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) > 0) {
            out.write(buffer, 0, count);
        }
        in.close();
        return out.toByteArray();
    }

    private void upload(byte[] jpeg) {
        String uid = AccountManager.Instace(this).userId;
        if (uid == null) {
            ToastUtil.showToast(this, "请先登录");
            return;
        }
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("uid", uid)
                .addFormDataPart("data", uid + ".jpg", RequestBody.create(MediaType.parse("image/jpeg"), jpeg))
                .build();
        Request request = new Request.Builder()
                .url("http://api." + Constant.ZALDENIX_COM + "v2/avatar?uid=" + uid)
                .post(body)
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                show("上传失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                String result = "";
                try {
                    result = new JSONObject(text).optString("result");
                } catch (Exception e) {
                    // not JSON: reported as a failure
                }
                show("1".equals(result) ? "头像上传成功" : "头像上传失败");
            }
        });
    }

    private void show(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(UpLoadImage.this, message);
            }
        });
    }
}
