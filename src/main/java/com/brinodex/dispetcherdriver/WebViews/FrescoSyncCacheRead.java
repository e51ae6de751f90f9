/*
 * Reads an image's encoded bytes from Fresco's caches, synchronously and by URL. It checks the
 * in-memory staging area first and then the main disk cache. The result is an InputStream, or null
 * on a miss or on any read error. The cache key comes from DefaultCacheKeyFactory using an
 * ImageRequest built from the URL and a null caller context.
 */
package com.brinodex.dispetcherdriver.WebViews;

import android.util.Log;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.cache.StagingArea;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.IOException;
import java.io.InputStream;

public class FrescoSyncCacheRead {
    public static final String TAG = "IMAGE_LODAER";

    public static InputStream readFromCacheSync(String url){
        InputStream inputStream = null;

        ImageRequest imageRequest = ImageRequest.fromUri(url);
        // Lookups only hit entries stored under an equal key, so this must be built the same way
        // the pipeline built it when caching the image.
        CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest, null);

        StagingArea stagingArea = StagingArea.getInstance();
        // The staging area is checked first, so an image that is in memory is returned without
        // touching the disk.
        EncodedImage cachedImage = stagingArea.get(cacheKey);
        if (cachedImage != null) {
            inputStream = cachedImage.getInputStream();
        } else {
            try {
                inputStream = readFromDiskCache(cacheKey);
            } catch (Exception e)  {
                // a failed disk read is treated as a cache miss
            }
        }

        return inputStream;
    }

    /**
     * Returns null when the disk cache has no resource for the key or when opening it throws
     * IOException. The caller must close any stream it gets back.
     */
    private static InputStream readFromDiskCache(final CacheKey key)
            throws IOException {
        try {
            final BinaryResource diskCacheResource =
                    ImagePipelineFactory.getInstance().getMainFileCache().getResource(key);
            if (diskCacheResource == null) {
                Log.e(TAG, "Disk cache miss for " + key.toString());
                return null;
            }

            final InputStream is = diskCacheResource.openStream();
            Log.e(TAG, "Successful read from disk cache for "+key.toString());
            return is;
        } catch (IOException ioe) {
            return null;
        }
    }
}
