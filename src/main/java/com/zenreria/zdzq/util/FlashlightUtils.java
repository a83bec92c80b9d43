package com.zenreria.zdzq.util;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.zenreria.zdzq.App;

/**
 * Turns the torch of the first camera that has a flash on or off.
 */
public class FlashlightUtils {
    private static FlashlightUtils instance;

    public interface Listener {
        void op(boolean opened);
    }

    public static synchronized FlashlightUtils getInstance() {
        if (instance == null) {
            instance = new FlashlightUtils();
        }
        return instance;
    }

    /**
     * The listener hears the new state once the torch took it; without a flash nothing changes.
     */
    public void onAndOff(boolean open, Listener listener) {
        CameraManager manager = (CameraManager) App.getContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                Boolean flash = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) {
                    manager.setTorchMode(id, open);
                    listener.op(open);
                    return;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }
}
