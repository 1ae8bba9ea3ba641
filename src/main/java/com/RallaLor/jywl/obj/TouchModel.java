/*
 * Holds the editing state of one picture on a touch canvas: path, move and draw flags, z order,
 * add/keep/delete flag, operation type, filter and colour values, the touch points, distances and
 * angles of the current gesture, and the transform matrices. PointF, Matrix, ColorMatrix and
 * Bitmap fields are transient, so default serialization skips them. writeObject instead appends
 * the points, matrices and colour matrix as float arrays in a fixed order after the default
 * fields, and readObject rebuilds them in that same order. The bitmap is never written, so it is
 * null after reading and must be set again.
 */
package com.RallaLor.jywl.obj;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.Matrix;
import android.graphics.PointF;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 图片触碰移动实体类
 */
public class TouchModel implements Serializable {

    //标记是否移动
    private boolean isMove;
    //标记是否修改
    private boolean isDraw;
    //移动坐标
    private transient PointF dpoint = new PointF();
    //起点坐标
    private transient PointF moveDpoint = new PointF();
    //手指拖动时第二个手指的起点坐标
    private transient PointF centerP = new PointF();
    //第二个手指拖动时第一个手指的起点坐标
    private transient PointF startP = new PointF();
    //final拖动时开始移动的位置
    private transient PointF begMoveP = new PointF();

    // 照片缩放和旋转时的左右上下无效的中心点
    private transient PointF mid = new PointF();
    //是否新添加的
    private boolean isNewAdd;
    //缩放或拖动
    private boolean zoomOrDrag;
    /**
     * 图片路径
     */
    public String picPath;

    /**
     * 矩阵
     */
    public transient Matrix matrix = new Matrix();
    /**
     * bitmap对象
     */
    private transient Bitmap bitmap;

    private int z_Index;
    /**
     * No range is enforced on flag, so values outside the noted ones are stored as given.
     */
    private int flag;//0保留，1删除，2新添加
    //0移动,1缩放,2旋转,3初始化
    private int operationType;
    /**
     * 当前选中动完点变换效果ID:0 原图,1 灰 2浅棕 3 淡黄 4深蓝 5淡蓝
     */
    private int filter;

    /**
     * A new ColorMatrix is the identity. After deserialization it is rebuilt from the saved array,
     * so it is null only if it was null when written.
     */
    private transient ColorMatrix mAllMatrix = new ColorMatrix();

    // 亮度
    public int brightness;
    /**
     * brightness, contrast and colorValue are plain ints with no range check, and being
     * non-transient they travel with defaultWriteObject.
     */
    public int contrast;
    // 颜色矩阵
    public int colorValue;

    /**
     * id is public and also has accessors, so both paths read and write the same value.
     */
    public int id;

    /**
     * The distances and scale start at 1f and the angles at 0. They are not transient, so their
     * current values survive serialization.
     */
    float oldDist = 1f;
    float moveDist = 1f;
    float dscale = 1f;
    float oldRotation = 0;
    float moveRotation = 0;
    float imgRotation = 0;
    /**
     * matrix and matrix1 are public as well as having setters, so any code can replace them. Both
     * are transient and restored only through readObject.
     */
    public transient Matrix matrix1 = new Matrix();

    /**
     * savedMatrix1 is reached through getSavedMatrix and setSavedMatrix, whose names lack the 1.
     */
    private transient Matrix savedMatrix1 = new Matrix();

    public float getBeforMoveRotation() {
        return beforMoveRotation;
    }

    public void setBeforMoveRotation(float beforMoveRotation) {
        this.beforMoveRotation = beforMoveRotation;
    }

    public float getBeforOldRotation() {
        return beforOldRotation;
    }

    public void setBeforOldRotation(float beforOldRotation) {
        this.beforOldRotation = beforOldRotation;
    }

    /**
     * These two angles are declared after the accessors that use them, which Java allows. They are
     * serialized with the default fields.
     */
    private float beforOldRotation = 0;
    private float beforMoveRotation = 0;

    public Matrix getMatrix1() {
        return matrix1;
    }

    public void setMatrix1(Matrix matrix1) {
        this.matrix1 = matrix1;
    }

    public Matrix getSavedMatrix() {
        return savedMatrix1;
    }

    public void setSavedMatrix(Matrix savedMatrix) {
        this.savedMatrix1 = savedMatrix;
    }

    public PointF getBegMoveP() {
        return begMoveP;
    }

    /**
     * The point setters keep the caller's PointF by reference, so later changes to that object
     * show up here.
     */
    public void setBegMoveP(PointF begMoveP) {
        this.begMoveP = begMoveP;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getContrast() {
        return contrast;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public float getImgRotation() {
        return imgRotation;
    }

    public void setImgRotation(float imgRotation) {
        this.imgRotation = imgRotation;
    }

    public int getFilter() {
        return filter;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public int getColorValue() {
        return colorValue;
    }

    public void setColorValue(int colorValue) {
        this.colorValue = colorValue;
    }

    public ColorMatrix getmAllMatrix() {
        return mAllMatrix;
    }

    public void setmAllMatrix(ColorMatrix mAllMatrix) {
        this.mAllMatrix = mAllMatrix;
    }

    public PointF getCenterP() {
        return centerP;
    }

    public void setCenterP(PointF centerP) {
        this.centerP = centerP;
    }

    public PointF getStartP() {
        return startP;
    }

    public void setStartP(PointF startP) {
        this.startP = startP;
    }

    public float getOldDist() {
        return oldDist;
    }

    public void setOldDist(float oldDist) {
        this.oldDist = oldDist;
    }

    public float getMoveDist() {
        return moveDist;
    }

    public void setMoveDist(float moveDist) {
        this.moveDist = moveDist;
    }

    public float getDscale() {
        return dscale;
    }

    public void setDscale(float dscale) {
        this.dscale = dscale;
    }

    public float getOldRotation() {
        return oldRotation;
    }

    public void setOldRotation(float oldRotation) {
        this.oldRotation = oldRotation;
    }

    public float getMoveRotation() {
        return moveRotation;
    }

    public void setMoveRotation(float moveRotation) {
        this.moveRotation = moveRotation;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public boolean isZoomOrDrag() {
        return zoomOrDrag;
    }

    public void setZoomOrDrag(boolean zoomOrDrag) {
        this.zoomOrDrag = zoomOrDrag;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public PointF getMoveDpoint() {
        return moveDpoint;
    }

    public void setMoveDpoint(PointF moveDpoint) {
        this.moveDpoint = moveDpoint;
    }

    public PointF getMid() {
        return mid;
    }

    public void setMid(PointF mid) {
        this.mid = mid;
    }

    public boolean isNewAdd() {
        return isNewAdd;
    }

    public void setNewAdd(boolean newAdd) {
        isNewAdd = newAdd;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * bitmap is transient and skipped by writeObject, so getBitmap returns null after
     * deserialization until it is set again.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getZ_Index() {
        return z_Index;
    }

    public void setZ_Index(int z_Index) {
        this.z_Index = z_Index;
    }

    public boolean isMove() {
        return isMove;
    }

    public void setMove(boolean move) {
        isMove = move;
    }

    public boolean isDraw() {

        return isDraw;
    }

    public void setDraw(boolean draw) {
        isDraw = draw;
    }

    public PointF getDpoint() {
        return dpoint;
    }

    public void setDpoint(PointF dpoint) {
        this.dpoint = dpoint;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Writes defaultWriteObject first, then six points as {x, y} arrays or null, then three
     * matrices as 9-value arrays or null, then the colour matrix array or null. readObject reads
     * in exactly this sequence, so adding, removing or reordering a write without the matching
     * read shifts every later value.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        for (PointF p : new PointF[]{dpoint, moveDpoint, centerP, startP, begMoveP, mid}) {
            // A null point is written as null rather than as {0, 0}, so readPoint restores it as
            // null.
            out.writeObject(p == null ? null : new float[]{p.x, p.y});
        }
        for (Matrix m : new Matrix[]{matrix, matrix1, savedMatrix1}) {
            float[] v = null;
            if (m != null) {
                // Matrix.getValues fills 9 entries, the 3x3 matrix in row order, and readMatrix
                // passes the same 9 back to setValues.
                v = new float[9];
                m.getValues(v);
            }
            out.writeObject(v);
        }
        // ColorMatrix holds a 4x5 matrix, so getArray gives 20 floats, and the
        // ColorMatrix(float[]) constructor in readObject takes them back.
        out.writeObject(mAllMatrix == null ? null : mAllMatrix.getArray());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // On deserialization the field initializers of this class do not run, so every transient
        // field starts null. The reads below are what repopulate them, and they must follow
        // defaultReadObject just as the writes follow defaultWriteObject.
        in.defaultReadObject();
        dpoint = readPoint(in);
        moveDpoint = readPoint(in);
        centerP = readPoint(in);
        startP = readPoint(in);
        begMoveP = readPoint(in);
        mid = readPoint(in);
        matrix = readMatrix(in);
        matrix1 = readMatrix(in);
        savedMatrix1 = readMatrix(in);
        // If the stream holds anything other than a float array or null at this position, the cast
        // throws ClassCastException.
        float[] c = (float[]) in.readObject();
        mAllMatrix = c == null ? null : new ColorMatrix(c);
    }

    private static PointF readPoint(ObjectInputStream in) throws IOException, ClassNotFoundException {
        float[] v = (float[]) in.readObject();
        // Arrays written by writeObject always have two entries, so v[0] is x and v[1] is y. For
        // example, {12.5f, 40f} becomes PointF(12.5, 40).
        return v == null ? null : new PointF(v[0], v[1]);
    }

    private static Matrix readMatrix(ObjectInputStream in) throws IOException, ClassNotFoundException {
        float[] v = (float[]) in.readObject();
        if (v == null) {
            return null;
        }
        Matrix m = new Matrix();
        // setValues copies the 9 saved entries back. For example, {1,0,0,0,1,0,0,0,1} restores an
        // identity matrix.
        m.setValues(v);
        return m;
    }
}
