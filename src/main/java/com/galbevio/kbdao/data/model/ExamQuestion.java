/*
 * Declares an empty class with no fields or methods.
 */
package com.galbevio.kbdao.data.model;

public class ExamQuestion {

}
