/*
 * Plain record of one riddle row, filled by RiddleDao from the columns of the riddle table.
 */
package com.qualator.itboy.crazyguess;

public class Riddle {
	int id;
	String tips;
	String answer;
	String allWords;
	int orderNumber;
	int type;
}
