/*
 * Returns a rounded-corner copy of a bitmap that Picasso has loaded. A shader over the source
 * fills a rounded rectangle of the same size on a new canvas. Once drawn, the source is recycled,
 * because a Picasso transformation that returns a new bitmap has to recycle the one it was given.
 */
package ru.bs.bsgo.helper.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds the image's corners, by a tenth of its shorter side.
 */
public class ImageTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        // CLAMP never repeats pixels, because the rectangle matches the source size exactly.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        // For a 400x300 image the radius is 300 / 10 = 30 px.
        float radius = Math.min(source.getWidth(), source.getHeight()) / 10f;
        new Canvas(bitmap).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);

        source.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // Picasso adds this key to its cache key, so the results of this transform are cached
        // apart from the plain image.
        return "rounded";
    }
}
