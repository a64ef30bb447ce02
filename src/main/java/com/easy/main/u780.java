package com.easy.main;

import com.easy.main.entity.GameEntity;
import com.easy.main.platform.BasePlatform;
import com.easy.main.platform.MiPlatform;

public final class u780 {
    /**
     * The platform for GameEntity.currentChannel, or null when none matches.
     */
    public static BasePlatform ֏() {
        if ("mi".equals(GameEntity.currentChannel)) {
            return new MiPlatform();
        }
        return null;
    }
}
