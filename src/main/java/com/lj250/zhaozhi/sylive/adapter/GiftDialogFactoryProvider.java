package com.lj250.zhaozhi.sylive.adapter;

import g9.k_2;

public interface GiftDialogFactoryProvider {
    @k_2
    GiftDialogFactory getFactory();

    /**
     * One shared provider; its getFactory always returns DefaultGiftDialogFactory.INSTANCE.
     */
    @k_2
    DefaultProvider DEFAULT = DefaultProvider.INSTANCE;

    final class DefaultProvider implements GiftDialogFactoryProvider {
        static final DefaultProvider INSTANCE = new DefaultProvider();

        /**
         * Private, so INSTANCE stays the only DefaultProvider.
         */
        private DefaultProvider() {
        }

        @Override
        @k_2
        public GiftDialogFactory getFactory() {
            return DefaultGiftDialogFactory.INSTANCE;
        }
    }
}
