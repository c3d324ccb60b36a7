/*
 * Parses and evaluates small boolean condition strings such as
 * "($version>=100)&&($visitor==false)". parse builds a tree once: parseTree walks the characters
 * with the static NodeStack, making group nodes for parentheses and for && or || levels, and leaf
 * nodes holding comparison texts. evaluate walks that tree and resolves $-names through the user
 * manager, system properties, the shared variables map or the withArgs arguments. It combines leaf
 * results left to right, with no precedence between && and ||. NodeStack and variables are static,
 * so every Expression shares them.
 */
package com.galmeto.kkcommon.util;

import com.galmeto.kkcommon.UserManager;

import java.util.HashMap;
import java.util.Stack;

public class ExpressionEvaluator {

    static String TAG = "ac";
    /**
     * Name-to-value table read by resolveValue. It is filled at class load with $model and
     * $version, and gains $channel once setChannel runs.
     */
    static HashMap<String, String> variables = new HashMap<String, String>();
    static {
        variables.put("$model", AppUtils.getSystemProperty("ro.product.model"));
        variables.put("$version", AppUtils.getVersionCode()+"");
    }
    /**
     * Only the first non-null channel is stored, and later calls leave it unchanged. A first call
     * with null stores null, so the next call can still set a value.
     */
    public static void setChannel(String channel) {
        if (variables.get("$channel") == null) {
            variables.put("$channel", channel);
        }
    }

    public static Expression parse(String expressionStr) {
        return new Expression(expressionStr);
    }

    public static class Expression {

        /**
         * Tree built by parseTree; evaluation always starts from this node.
         */
        ExpressionNode root;

        /**
         * 调用此方法传的参数，对应表达式里的 $1 $2
         */
        String[] args;

        /**
         * 表达式用小括号分隔组成，小括号里的值，转换为bool值，最后运算
         */
        public Expression(String expressionStr) {
            this.source = expressionStr;
            root = parseTree(expressionStr);
        }

        /**
         * The string given to the constructor, kept as given.
         */
        String source;

        /**
         * Stores the arguments for later evaluate calls and returns this for chaining. The
         * arguments stay until they are replaced.
         */
        public Expression withArgs(String... args) {
            this.args = args;
            return this;
        }

        /**
         * Trace of "(a>1)&&(b<2)": the outer group G0 is pushed, "(" pushes G1, and "a>1" collects
         * in the buffer. ")" pops G1, which is still none, so nothing is attached and the text
         * stays buffered. "&&" turns G0 into a center node with left child "a>1". The second group
         * is popped the same way and hung as G0's right child, and at the end the buffered "b<2"
         * replaces that right child, leaving && over two leaves.
         */
        private ExpressionNode parseTree(String expressionStr) {
            StringBuilder textBuffer = new StringBuilder();
            NodeStack.pushGroup();
            for (int i = 0; i < expressionStr.length(); ++i) {
                char c = expressionStr.charAt(i);
                // Parentheses must balance. An extra ")" pops the outer group, so a later top() or
                // pop() hits an empty stack and throws EmptyStackException.
                if (c == '(') {
                    NodeStack.pushGroup();
                } else if (c == ')') {
                    ExpressionNode node = NodeStack.pop();
                    // Text is attached on ")" only when the group already holds an operator. A
                    // plain "(a>1)" leaves its text in the buffer for the enclosing level to take.
                    if (textBuffer.length() > 0 && !node.isNone()) {
                        node.rightChild = ExpressionNode.ofOperand(textBuffer.toString());
                        textBuffer = new StringBuilder();
                    }
                    ExpressionNode parent = NodeStack.top();
                    // A finished group goes into a none parent only if it holds an operator, and
                    // then as the left child. Under an operator parent it always becomes the right
                    // operand.
                    if (parent.isNone()) {
                        if (node.isCenter()) {
                            parent.leftChild = node;
                        }
                    } else {
                        parent.rightChild = node;
                    }
                } else if (c == '&' || c == '|') {
                    // The character after the first "&" or "|" is skipped whatever it is, so each
                    // operator is read as two characters.
                    String op = c + "" + c;
                    ++i;// 跳过下一个字符
                    ExpressionNode root = NodeStack.top();
                    // For the first operator at this level, the buffered text becomes the left
                    // operand, or the right one if a nested group already filled the left. This
                    // group then turns into the operator node.
                    if (root.isNone()) {
                        if (textBuffer.length() > 0) {
                            if (root.leftChild == null) {
                                root.leftChild = ExpressionNode.ofValue(textBuffer.toString());
                            } else {// &&前有变量
                                root.rightChild = ExpressionNode.ofOperand(textBuffer.toString());
                            }
                        }
                        root.text = op;
                        root.kind = Grouping.center;
                        textBuffer = new StringBuilder();
                    } else if (root.isCenter()) {// && 已经存在
                        // A second operator at the same level chains to the left. For "x&&y||z",
                        // the && node is popped with y as its right child and becomes the left
                        // child of a new || group, giving (x&&y)||z.
                        ExpressionNode leftChild = NodeStack.pop();
                        if (textBuffer.length() > 0) {
                            leftChild.rightChild = ExpressionNode.ofOperand(textBuffer.toString());
                        }

                        root = NodeStack.pushGroup();
                        root.text = op;
                        root.kind = Grouping.center;
                        root.leftChild = leftChild;
                        textBuffer = new StringBuilder();
                    } else {
                        textBuffer.append(c);
                    }
                } else {
                    textBuffer.append(c);
                }
            }
            // Leftover text becomes the root's own text when no operator was seen at this level;
            // otherwise it becomes the last right operand.
            if (textBuffer.length() > 0) {
                if (NodeStack.top().isNone()) {
                    NodeStack.top().text = textBuffer.toString();
                } else {
                    NodeStack.top().rightChild = ExpressionNode.ofOperand(textBuffer.toString());
                }
            }
            // This pop removes the group pushed at the start, or the one that replaced it in a
            // chain. With balanced parentheses, the stack is left as it was before the parse.
            ExpressionNode root = NodeStack.pop();

            printTree(root, "");
            return root;
        }

        /**
         * Logs the tree in order (left subtree, node text, right subtree), adding one dash per
         * depth.
         */
        private void printTree(ExpressionNode root, String padding) {
            if (root.leftChild != null) {
                printTree(root.leftChild, padding + "-");
            }
            Logger.log(TAG, padding + root.text);

            if (root.rightChild != null) {
                printTree(root.rightChild, padding + "-");
            }
        }

        public Boolean evaluate() {
            return evaluateNode(root);
        }

        /**
         * 递归求值
         */
        private Boolean evaluateNode(ExpressionNode node) {

            // A group node without text only wraps its child, as when an operator group sat inside
            // parentheses at the top, so evaluation steps down to that child.
            if (node.text == null) {
                if (node.leftChild != null) {
                    node = node.leftChild;
                } else if (node.rightChild != null) {
                    node = node.rightChild;
                }
            }

            if (node.isLeaf()) {
                return node.evaluate(args);
            }

            Boolean left = null, right = null;
            if (node.leftChild != null) {
                // Operator children recurse, while other children are single comparisons evaluated
                // directly.
                if (node.leftChild.isCenter()) {
                    left = evaluateNode(node.leftChild);
                } else {
                    left = node.leftChild.evaluate(args);
                }
            }
            String centerOp = node.text;
            if (node.rightChild != null) {
                if (node.rightChild.isCenter()) {
                    right = evaluateNode(node.rightChild);
                } else {
                    right = node.rightChild.evaluate(args);
                }
            }
            // Both sides are evaluated before they are combined, so every comparison runs and
            // logs. A null side throws NullPointerException when && or || needs its value.
            Boolean result = null;
            if (centerOp.equals("&&")) {
                result = left && right;
                Logger.log(TAG, left + "&&" + right + "==" + result);
            } else {
                result = left || right;
                Logger.log(TAG, left + "||" + right + "==" + result);
            }
            return result;
        }

        enum Grouping {
            none, center
        };

        /**
         * One tree node. Group nodes carry a kind of none or center, the text && or ||, and
         * children. Leaves from ofValue or ofOperand have a null kind and hold one comparison
         * text.
         */
        static class ExpressionNode {
            ExpressionNode rightChild;
            ExpressionNode leftChild;
            Grouping kind;
            String text;// 含运算符的group, 算术运算

            /**
             * The index order matters: evaluate's switch maps these positions to comparisons and
             * scans them from the end.
             */
            String[] OPERATORS = new String[] { "<", ">", "<=", ">=", "==" };
            int operatorIndex = -1;

            public ExpressionNode(Grouping group) {
                this.kind = group;

            }

            /**
             * Operand values from the last successful trySplit, already resolved.
             */
            String leftOperand;
            String rightOperand;

            public ExpressionNode(String text) {
                this.text = text;
            }

            public Boolean evaluate(String[] args) {
                // The operator and both operands are resolved on every call, so new args are
                // used.
                operatorIndex = -1;
                if (operatorIndex == -1) {
                    // 先匹配较长的运算符，避免 "<=" 被当作 "<"
                    for (int i = OPERATORS.length - 1; i >= 0; i--) {
                        if (trySplit(text, OPERATORS[i], args)) {
                            operatorIndex = i;
                            break;
                        }
                    }
                }
                Boolean bool = null;
                // The four ordering comparisons parse both sides as long. "==" compares strings,
                // so "$visitor==true" works. A term with no comparison, such as "$visitor", is false.
                switch (operatorIndex) {
                // The ordering comparisons throw NumberFormatException when a resolved operand is
                // not a long, and evaluate does not catch it.
                case 0:
                    bool = Long.parseLong(leftOperand) < Long.parseLong(rightOperand);
                    break;
                case 1:
                    bool = Long.parseLong(leftOperand) > Long.parseLong(rightOperand);
                    break;
                case 2:
                    bool = Long.parseLong(leftOperand) <= Long.parseLong(rightOperand);
                    break;
                case 3:
                    bool = Long.parseLong(leftOperand) >= Long.parseLong(rightOperand);
                    break;
                case 4:
                    bool = leftOperand.equals(rightOperand);
                    break;
                default:
                    bool = false;
                    break;
                }
                Logger.log(TAG, (operatorIndex < 0 ? text : leftOperand + OPERATORS[operatorIndex] + rightOperand) + "=" + bool);

                return bool;
            }

            /**
             * Splits at the operator with String.split, whose regex reads these five operators
             * literally; "$version>=100" gives "$version" and "100". A text ending in the operator
             * gives one part, so reading a[1] throws ArrayIndexOutOfBoundsException.
             */
            private boolean trySplit(String text, String operator, String[] args) {
                if (text.contains(operator)) {
                    String[] a = text.split(operator);
                    leftOperand = resolveValue(a[0], args);
                    rightOperand = resolveValue(a[1], args);
                    return true;
                }
                return false;
            }

            /**
             * Resolution order is $visitor first, then $sys_ names read as system properties after
             * the five-letter prefix, then the variables map, then "$n" as args[n] for the number
             * n, and otherwise the text itself. Any exception, such as null args or an index out
             * of range, is printed and the raw text is returned.
             */
            private String resolveValue(String text, String[] args) {
                try {
                    if (text.equals("$visitor")) {
                        return UserManager.getInstance().isVisitor() ? "true" : "false";
                    } else if (text.startsWith("$sys_")) {
                        String value = AppUtils.getSystemProperty(text.substring(5));
                        // An unset property compares as the string "null".
                        return value == null ? "null" : value;
                    } else if (variables.containsKey(text)) {
                        return variables.get(text);
                    } else if (text.startsWith("$")) {
                        return args[Integer.parseInt(text.substring(1))];
                    } else {
                        return text;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return text;
            }

            /**
             * ofValue and ofOperand build identical leaf nodes whose kind is left null.
             */
            static ExpressionNode ofValue(String text) {
                return new ExpressionNode(text);
            }

            static ExpressionNode ofOperand(String text) {
                return new ExpressionNode(text);
            }

            public boolean isNone() {
                return kind == Grouping.none;
            }

            public boolean isCenter() {
                return kind == Grouping.center;
            }

            public boolean isLeaf() {
                return leftChild == null && rightChild == null;
            }
        }

        /**
         * This stack is static and shared by all Expression instances, so two parses must not run
         * at the same time.
         */
        static class NodeStack {

            static Stack<ExpressionNode> nodes = new Stack<ExpressionNode>();

            public static ExpressionNode top() {
                return nodes.peek();
            }

            public static ExpressionNode pushGroup() {
                nodes.add(new ExpressionNode(Grouping.none));
                return top();
            }

            public static ExpressionNode pop() {
                return nodes.pop();
            }
        }
    }
}
