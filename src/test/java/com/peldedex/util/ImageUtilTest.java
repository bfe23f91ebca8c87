/*
 * Checks that images load from bundled resources and from URLs. The second argument decides
 * whether a loaded image is stored in a cache, and any later call reads that cache.
 */
package com.peldedex.util;

import static org.junit.Assert.*;

import com.sun.lwuit.Image;
import com.sun.lwuit.Phone;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class ImageUtilTest {
    @Test
    public void imagesFromResourcesAndUrlsAreCachedWhenAsked() throws Exception {
        Phone.start();
        Image arrow = ImageUtil.getImage("/res/arrow.PNG", true);
        assertNotNull(arrow);
        assertSame(arrow, ImageUtil.getImage("/res/arrow.PNG", false));
        assertNull(ImageUtil.getImage("/res/missing.png", true));

        Files.copy(Paths.get("src/main/resources/res/rich.PNG"), new File(Phone.feeds, "tips/rich.png").toPath());
        String url = "http://www.feeds.example/tips/rich.png";
        Image fetched = ImageUtil.getImage(url, false);
        assertNotNull(fetched);
        // The first URL load was not cached, so a caching call fetches a new image; from then on
        // both kinds of call return that one.
        assertNotSame(fetched, ImageUtil.getImage(url, true));
        assertSame(ImageUtil.getImage(url, true), ImageUtil.getImage(url, false));
    }
}
