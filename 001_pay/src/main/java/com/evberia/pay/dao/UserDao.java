/*
 * Empty class with no fields or methods, so it holds no state.
 */
package com.evberia.pay.dao;

public class UserDao {
}
