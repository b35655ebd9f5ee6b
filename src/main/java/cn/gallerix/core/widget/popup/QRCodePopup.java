/*
 * Shows a centered popup with a QR image, a caption, two labelled lines for the sample name and
 * the sampled unit, and a print button. The image comes from the given bitmap when there is one;
 * otherwise it is loaded from the url, with a placeholder shown while loading and on failure.
 * Constructors only store values. onCreate finds the views, fills them, and passes print taps to
 * the listener set through setListener.
 */
package cn.gallerix.core.widget.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import cn.gallerix.core.R;
import cn.gallerix.core.base.manager.ImageManager;
import cn.gallerix.core.widget.RCImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

public class QRCodePopup extends CenterPopupView {
    private Context context;
    private String content;
    private String url;
    private String sampleName;
    private String entName;
    private Bitmap bitmap;
    private RCImageView iv_qr;
    private TextView tv_content;
    private TextView tv_sampleName;
    private TextView tv_entName;
    private TextView tv_print;

    QRCodePopup mPopup;

    public QRCodePopup(Context context) {
        super(context);
        mPopup = this;
    }

    public QRCodePopup(Context context, String url) {
        super(context);
        this.context = context;
        this.url = url;
        mPopup = this;
    }

    public QRCodePopup(Context context, Bitmap bitmap) {
        super(context);
        this.context = context;
        this.bitmap = bitmap;
        mPopup = this;
    }

    public QRCodePopup(Context context, String url, String content) {
        super(context);
        this.context = context;
        this.url = url;
        this.content = content;
        mPopup = this;
    }

    public QRCodePopup(Context context, Bitmap bitmap, String content) {
        super(context);
        this.context = context;
        this.bitmap = bitmap;
        this.content = content;
        mPopup = this;
    }

    public QRCodePopup(Context context, Bitmap bitmap, String content,String sampleName,String entName) {
        super(context);
        this.context = context;
        this.bitmap = bitmap;
        this.content = content;
        this.sampleName = sampleName;
        this.entName = entName;
        mPopup = this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.qr_code_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        iv_qr = (RCImageView) findViewById(R.id.iv_qr);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_sampleName = (TextView) findViewById(R.id.tv_sampleName);
        tv_entName = (TextView) findViewById(R.id.tv_entName);
        tv_print = (TextView) findViewById(R.id.tv_print);
        // Text fields are filled with whatever was passed; both name lines always show their label
        // prefix, followed by the value as StringBuffer.append renders it.
        tv_content.setText(content);
        tv_sampleName.setText(new StringBuffer().append("样品名称：").append(sampleName).toString());
        tv_entName.setText(new StringBuffer().append("被抽样单位：").append(entName).toString());
        // Show the given bitmap, otherwise load the image from the url
        if (null != bitmap) {
            iv_qr.setImageBitmap(bitmap);
        } else
            ImageManager.load(context, iv_qr, url, R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);

        // Print is the only button wired here; the popup passes itself so the listener can act on
        // it, for example to dismiss it.
        tv_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onConfirm(QRCodePopup.this);
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    private OnListener mListener;

    /**
     * Must be called before the print button is tapped, because the click handler calls mListener
     * directly; it returns this so it can be chained after the constructor.
     */
    public QRCodePopup setListener(OnListener mListener) {
        this.mListener = mListener;
        return this;
    }

    /**
     * Only onConfirm must be implemented, because onCancel has an empty default body.
     */
    public interface OnListener {

        /**
         * 取消按钮
         */
        default void onCancel(BasePopupView popupView) {
        }

        void onConfirm(BasePopupView popupView);
    }
}
