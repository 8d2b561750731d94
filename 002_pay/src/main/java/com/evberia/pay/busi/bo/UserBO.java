/*
 * Declares an empty type with no fields or methods.
 */
package com.evberia.pay.busi.bo;

public class UserBO {

}
