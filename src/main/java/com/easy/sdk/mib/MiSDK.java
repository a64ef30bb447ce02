package com.easy.sdk.mib;

/**
 * Xiaomi's ad SDK for the timed mode (adMode other than 0): the same ads as mia.
 */
public class MiSDK extends com.easy.sdk.mia.MiSDK {
}
