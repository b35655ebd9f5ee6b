/*
 * Subclasses the SDK's PushService and adds no members, so the SDK's behaviour runs as is.
 */
package cn.gallerix.market.service;

public class PushService extends com.igexin.sdk.PushService {

}
