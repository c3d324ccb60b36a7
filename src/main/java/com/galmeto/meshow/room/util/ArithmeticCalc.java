/*
 * Recognizes chat text shaped like an arithmetic expression and evaluates it to a string with two
 * decimals. evaluate scans the characters once, pushing numbers and operator codes onto two
 * stacks. Each ')' collapses its bracket through reduceBracket, and calculate finally applies *
 * and / before summing the + and - terms.
 */
package com.galmeto.meshow.room.util;

import java.util.Stack;
import java.util.regex.Pattern;

/**
 * 算式解析
 */
public class ArithmeticCalc {

    /**
     * Requires a leading digit or '(', at least one of + - * /, and a final digit, ')' or '=';
     * "1+2=" matches, while "12" and "+3" do not.
     */
    static String EXPRESSION_PATTERN = "^[0-9(]+[0-9()\\+\\-\\*/\\.]*[\\+\\-\\*/][0-9()\\+\\-\\*/\\.]*[0-9)=]$";

    /**
     * 判断是否为算式
     */
    public static boolean isExpression(String str){
        // Pattern.matches needs the whole string to match, and a null string throws.
        return Pattern.matches(EXPRESSION_PATTERN, str);
    }

    public static String evaluate(String expression) throws Exception {
        Stack<Double> numbers = new Stack<>();
        Stack<Integer> operations = new Stack<>();

        double number = 0;
        // 0 while reading the integer part; after '.', the power of ten for the next fractional
        // digit.
        int decimal = 0;
        boolean hasNumber = false;

        for(int i=0; i<expression.length(); i++) {
            char c = expression.charAt(i);

            if(c >= '0' && c <= '9') {
                hasNumber = true;
                // Each fractional digit adds digit / 10^decimal: for "2.5", 2 and then 5/10 give
                // 2.5.
                if(decimal>0) {
                    //小数点后
                    number += digitValue(c) * 1f / Math.pow(10, decimal);
                    decimal ++;
                } else {
                    number = number*10 + digitValue(c);
                }
                // A trailing digit has no following operator to flush it, so it is pushed here.
                if(i == expression.length() -1) {
                    numbers.push(number);
                }
            } else if(c == '.') {
                decimal = 1;
            } else {
                if (hasNumber) {
                    numbers.push(number);
                    number = 0;
                    hasNumber = false;
                }
                // ')' collapses the bracket just closed and '=' only ends the number; any other
                // character is pushed as an operator.
                if(c == ')') {
                    reduceBracket(numbers, operations);
                } else if(c == '='){

                } else {
                    // Operators and '(' are stored as char minus '0', a distinct int per character
                    // that calculate and reduceBracket compare against.
                    operations.push(digitValue(c));
                }

                //新数字开始
                decimal = 0;
            }
        }

        Double res;
        // With no operators left, as in "(1+2)" once its bracket has collapsed, a single number
        // remains.
        if(!operations.isEmpty()) {
            res = calculate(numbers, operations);
        } else {
            //单数字时没有operation
            res = numbers.pop();
        }

        // For "2+3*4" this returns "14.00".
        return String.format("%.2f", res);
    }

    /**
     * 计算括号内的结果
     */
    private static void reduceBracket(Stack<Double> numbers,Stack<Integer> operations) throws Exception{
        Stack<Double> b_numbers = new Stack<Double>();
        Stack<Integer> b_operations = new Stack<Integer>();

        // Pops number and operator pairs backwards until the '(' code, inserting each at index 0
        // so the terms keep left-to-right order. For "(1+2)" it pops 2 with + and then 1 with '(',
        // giving [1,2] and [+]. A missing '(' or number makes pop throw.
        Double n = numbers.pop();
        int opt = operations.pop();
        while (opt!= digitValue('(')){

            b_numbers.add(0, n);
            b_operations.add(0, opt);

            n = numbers.pop();
            opt = operations.pop();

        }
        b_numbers.add(0, n);

        Double res = calculate(b_numbers, b_operations);

        // The result stands in for the whole bracket, and the '(' code has been consumed.
        numbers.add(res);
    }

    /**
     * 返回运算结果
     * @param n 数字集合
     * @param o 运算符集合
     */
    private static Double calculate(Stack<Double> n,Stack<Integer> o) throws Exception{
        // Needs one more number than operators, since operator i joins numbers[i] and
        // numbers[i+1].
        Double[] numbers = n.toArray(new Double[]{});
        Integer[] operations = o.toArray(new Integer[]{});

        //优先运算*和/
        Stack<Double> r = new Stack<Double>();
        r.push(numbers[0]);

        for(int i=0; i<operations.length; i++) {
            Double number = numbers[i+1];
            // + pushes the term, - pushes its negation, and * or / combine with the term on top,
            // so "2+3*4" leaves [2,12].
            if(operations[i] == digitValue('+')){
                r.push(number);
            } else if(operations[i] == digitValue('-')) {
                r.push(-number);
            } else {
                Double prev = r.pop();
                if(operations[i] == digitValue('*')) {
                    r.push(prev * number);
                } else if(operations[i] == digitValue('/'))  {
                    // Double division: dividing by zero gives infinity or NaN rather than an
                    // exception.
                    r.push(prev / number);
                }
            }
        }

        //计算加法
        Double result = r.pop();
        // Sums the remaining terms: 2 + 12 = 14.
        while(!r.isEmpty()) {
            result += r.pop();
        }
        System.out.println("bracket result=" + result);

        return result;
    }


    private static int digitValue(char c) {
        return c - '0';
    }
}
