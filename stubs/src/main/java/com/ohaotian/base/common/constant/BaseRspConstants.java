package com.ohaotian.base.common.constant;

/**
 * Stand-in for the framework class com.ohaotian.base.common.constant.BaseRspConstants, written
 * from its callers: the base of the project's response-code constant classes. No caller reads a
 * member of its own, so it declares none.
 */
public class BaseRspConstants {
}
