/*
 * Supplies the GiftDialogFactory to use. DEFAULT is a ready-made singleton provider that always
 * returns DefaultGiftDialogFactory's shared instance.
 */
package com.lj250.zhaozhi.sylive.adapter;

import org.jetbrains.annotations.NotNull;

public interface GiftDialogFactoryProvider {
    @NotNull
    GiftDialogFactory getFactory();

    @NotNull
    DefaultProvider DEFAULT = DefaultProvider.INSTANCE;

    final class DefaultProvider implements GiftDialogFactoryProvider {
        static final DefaultProvider INSTANCE = new DefaultProvider();

        /**
         * Private, so INSTANCE, exposed as DEFAULT, is the only provider of this class.
         */
        private DefaultProvider() {
        }

        @Override
        @NotNull
        public GiftDialogFactory getFactory() {
            return DefaultGiftDialogFactory.INSTANCE;
        }
    }
}
