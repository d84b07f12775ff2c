/*
 * Reads the current frame from a TextureView, draws a snapshot of an overlay (step title, plate
 * number, date, address and coordinates) near its bottom, and shows the result for the user to
 * confirm. The captured frame is kept in bitmap between the capture step and the confirm step.
 * Confirming writes that bitmap as a JPEG into the app's external pictures folder and returns its
 * absolute path to the caller. Capture can come from the camera button or the volume-down key, and
 * both paths share the same fast-click guard.
 */
package com.torvomex.driver.view.order

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.support.annotation.RequiresApi
import android.support.v4.content.FileProvider
import android.util.Log
import android.view.KeyEvent
import android.view.TextureView
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.torvomex.driver.R
import com.torvomex.driver.base.BaseActivity
import com.torvomex.driver.base.MyApplication
import com.torvomex.driver.utils.CommonUtils
import com.torvomex.driver.utils.FastClickUtils
import com.torvomex.driver.utils.GetTime
import com.orhanobut.hawk.Hawk

import java.io.File
import java.io.FileOutputStream

/**
 * 功能描述：自定义相机拍照界面
 */
class WaterCamreaActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set to true only when the stored brightness is below 40 and is not the -1 default.
     */
    var flashIsOpen = false    // 是否开启闪光灯
    private var stepStr = ""
    private var dateStr = ""
    private var locationStr = ""
    /**
     * Stays as this label when the "plate" extra is empty.
     */
    private var plateStr = "车牌号："
    private var latStr = ""
    private var lonStr = ""
    private var nameStr = ""
    private var phoneStr = ""
    /**
     * Holds the captured and composed frame from capture until confirm, where it is compressed and
     * then recycled.
     */
    private var bitmap: Bitmap? = null
    private var imageUri: Uri? = null
    private var imageFile: File? = null
    /**
     * Holds the latest overlay snapshot, which is a copy of the container's drawing cache.
     */
    private var mDrawingCache: Bitmap? = null
    private var mGetTime: GetTime? = null
    private var imageFilePath: String = ""  // 照片路径

    // 布局里的控件（原先由 kotlinx.android.synthetic 生成）
    private val awcCameraTextureView: TextureView get() = findViewById<TextureView>(R.id.awcCameraTextureView)!!
    /**
     * Like the getter above, each of these calls findViewById on every access, so they only work
     * after setContentView, and !! throws if the id is missing from the layout.
     */
    private val awcLlScreenContainer: LinearLayout get() = findViewById<LinearLayout>(R.id.awcLlScreenContainer)!!
    private val awcLlPictureLinear: LinearLayout get() = findViewById<LinearLayout>(R.id.awcLlPictureLinear)!!
    private val awcIvPicture: ImageView get() = findViewById<ImageView>(R.id.awcIvPicture)!!
    private val awcTvStep: TextView get() = findViewById<TextView>(R.id.awcTvStep)!!
    private val awcTvPlateNumber: TextView get() = findViewById<TextView>(R.id.awcTvPlateNumber)!!
    private val awcTvDate: TextView get() = findViewById<TextView>(R.id.awcTvDate)!!
    private val awcTvLocation: TextView get() = findViewById<TextView>(R.id.awcTvLocation)!!
    private val awcTvLatlon: TextView get() = findViewById<TextView>(R.id.awcTvLatlon)!!
    private val awcTvLoading: TextView get() = findViewById<TextView>(R.id.awcTvLoading)!!
    private val awcIvTriggerFlash: ImageView get() = findViewById<ImageView>(R.id.awcIvTriggerFlash)!!
    private val awcBtnCancel: Button get() = findViewById<Button>(R.id.awcBtnCancel)!!
    private val awcBtnCamera: Button get() = findViewById<Button>(R.id.awcBtnCamera)!!
    private val awcBtnSure: Button get() = findViewById<Button>(R.id.awcBtnSure)!!

    override fun initData() {
        if (!isEmpty(intent.getStringExtra("title"))) {
            stepStr = "${intent.getStringExtra("title")}"
        }
        if (!isEmpty(intent.getStringExtra("plate"))) {
            plateStr = "${intent.getStringExtra("plate")}"
        }
        // These three extras are not checked for emptiness, and the string template turns a
        // missing extra into the text "null".
        locationStr = "${intent.getStringExtra("location")}"
        nameStr = "${intent.getStringExtra("name")}"
        phoneStr = "${intent.getStringExtra("phone")}"
        latStr = MyApplication.getInstances().baiDuLat
        latStr = CommonUtils.formatLatlon(latStr)
        lonStr = MyApplication.getInstances().baiDuLon
        lonStr = CommonUtils.formatLatlon(lonStr)
        awcTvPlateNumber.text = plateStr
        awcTvStep.text = stepStr
        awcTvLocation.text = locationStr
        // The hemisphere letters are fixed, so the label always reads °N and °E whatever the
        // formatted values are.
        awcTvLatlon.text = latStr + "°N," + lonStr + "°E"
        initDate()
        //获取设置中所设置的亮度，默认值-1
        val brightness = Hawk.get("brightness", -1f)
        //当亮度小于40显示闪光灯按钮
        if (brightness < 40 && brightness != -1f) {
            // For example, a stored brightness of 30 shows the flash button, while 50 or the
            // default -1 hides it.
            flashIsOpen = true
            awcIvTriggerFlash.setImageResource(R.mipmap.icon_flashlight_normal)
        } else {
            flashIsOpen = false
            awcIvTriggerFlash.visibility = View.GONE
        }
    }

    fun initListener() {
        awcBtnCancel.setOnClickListener(this)
        awcBtnCamera.setOnClickListener(this)
        awcBtnSure.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView, and initData must run after it
        // because the view getters need the inflated layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_water_camrea)
        initData()
        initListener()
    }

    private fun initDate() {
        mGetTime = GetTime.getInstance()
        // The formatted current date is both shown on screen and kept in dateStr.
        dateStr = mGetTime!!.Format(mGetTime!!.GetDate(), 7)
        awcTvDate.text = dateStr
    }

    override fun onClick(v: View?) {
        // v!! throws on a null view. Cancel closes the screen without setResult, so the caller
        // receives RESULT_CANCELED.
        when (v!!.id) {
        //取消
            R.id.awcBtnCancel -> {
                finish()
            }
        //拍照
            R.id.awcBtnCamera -> {
                if (!FastClickUtils.isFastClick()) {
                    gotoCameraBtnClick()
                }
            }
        //确定
            R.id.awcBtnSure -> {
                if (!FastClickUtils.isFastClick()) {
                    gotoSureBtnClick()
                }
            }
        }
    }

    /**
     * 描述：确定按钮点击
     */
    private fun gotoSureBtnClick() {
        // Both branches build the same file, named by the current millis plus ".jpg" in the
        // external pictures directory. They differ only in the URI: a FileProvider content URI on
        // N and later, and a file URI on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val outDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
            val fileName = System.currentTimeMillis().toString() + ".jpg"//照片命名
            imageFile = File(outDir.absolutePath, fileName)
            if (!imageFile!!.parentFile.exists()) imageFile!!.parentFile.mkdirs()
            imageUri = FileProvider.getUriForFile(this, "$packageName.fileprovider", imageFile!!);
        } else {
            val outDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            imageFile = File(outDir, fileName)
            if (!imageFile!!.parentFile.exists()) imageFile!!.parentFile.mkdirs()
            imageUri = Uri.fromFile(imageFile)
        }
        imageFilePath = imageFile!!.absolutePath
        var fos = FileOutputStream(imageFile)
        bitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        // The pixels are written out before gotoCancelBtnClick runs, because it recycles bitmap.
        // bitmap!! throws if no frame was captured first.
        fos.close()
        //预览页面图片回收
        gotoCancelBtnClick()
        //返回照片路径
        var intent = Intent()
        // The caller reads the saved file's absolute path under this key.
        intent.putExtra("imageLocalPath", imageFilePath)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * 描述：取消按钮点击
     */
    private fun gotoCancelBtnClick() {
        // Restores the capture layout and frees the captured frame. The null and isRecycled checks
        // make repeated calls harmless.
        awcLlPictureLinear.visibility = View.INVISIBLE
        awcBtnCancel.visibility = View.INVISIBLE
        awcBtnSure.visibility = View.INVISIBLE
        awcBtnCamera.visibility = View.VISIBLE
        awcLlScreenContainer.visibility = View.VISIBLE
        awcCameraTextureView.visibility = View.VISIBLE
        if (bitmap != null) {
            if (!bitmap!!.isRecycled) {
                bitmap!!.recycle()
                bitmap = null
            }
        }
    }

    /**
     * 描述：拍照按钮点击
     */
    private fun gotoCameraBtnClick() {
        // getBitmap returns null when the TextureView has no frame to read, and in that case the
        // layout stays unchanged.
        bitmap = awcCameraTextureView.getBitmap()
        if (null != bitmap) {
            // The overlay is snapshotted while its container is still visible, before the layout
            // switch below hides it.
            val bit = testViewSnapshot(awcLlScreenContainer)

            awcTvLoading.visibility = View.GONE
            awcIvTriggerFlash.visibility = View.GONE
            awcBtnCamera.visibility = View.INVISIBLE
            awcBtnCancel.visibility = View.VISIBLE
            awcBtnSure.visibility = View.VISIBLE
            awcLlPictureLinear.visibility = View.VISIBLE
            awcCameraTextureView.visibility = View.INVISIBLE
            awcLlScreenContainer.visibility = View.INVISIBLE

            //合成位图
            val canvas = Canvas(bitmap!!)
            //绘制题字
            canvas.drawBitmap(bit, 0f, (bitmap!!.height - bit.height)
                    .toFloat() - 20, null)
            // The overlay was drawn into the captured bitmap itself at x 0, y = frame height −
            // overlay height − 20. For example, heights of 1920 and 300 place it at 1600, leaving
            // a 20 px margin below. This same bitmap is previewed here and saved later.
            awcIvPicture.setImageBitmap(bitmap)
        }
    }

    /**
     * 描述：音量键相机
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Log.d("flag", "onKeyDown: " + keyCode)
        // Back calls onBackPressed explicitly, volume down captures with the same fast-click guard
        // as the button, and the other listed keys only log.
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> onBackPressed()
            KeyEvent.KEYCODE_VOLUME_UP -> Log.d("flag", "onKeyDown: 音量上键")
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (!FastClickUtils.isFastClick()) {
                    gotoCameraBtnClick()
                }
            }
            KeyEvent.KEYCODE_MEDIA_PAUSE -> Log.d("flag", "onKeyDown: 单按键耳机的按键或三按键耳机的中间按键")
            KeyEvent.KEYCODE_HEADSETHOOK -> Log.d("flag", "onKeyDown: 与KEYCODE_MEDIA_PAUSE通常相同")
            KeyEvent.KEYCODE_MEDIA_PREVIOUS -> Log.d("flag", "onKeyDown: 耳机上键")
            KeyEvent.KEYCODE_MEDIA_NEXT -> Log.d("flag", "onKeyDown: 耳机下键")
        }
        // Returning true for every key consumes all key presses, so the volume keys never change
        // the volume while this screen is open.
        return true
    }

    /**
     * 描述：获取截图
     */
    private fun testViewSnapshot(view: LinearLayout): Bitmap {
        Log.d("flag", "testViewSnapshot, time: " + System.currentTimeMillis())
        // The drawing cache is enabled only long enough to copy it. createBitmap makes the copy
        // before the cache is turned off, and !! throws if the container produced no cache.
        view.isDrawingCacheEnabled = true
        mDrawingCache = view.drawingCache
        mDrawingCache = Bitmap.createBitmap(mDrawingCache!!)
        view.isDrawingCacheEnabled = false
        return mDrawingCache!!
    }

}
