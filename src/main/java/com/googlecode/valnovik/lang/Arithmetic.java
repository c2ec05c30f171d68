/*
 * Turns an arithmetic term into an integer or float result: evaluate descends the term, evaluates
 * each argument first, and passes the values to the one- or two-argument apply chosen by arity.
 * Integers are exact BigIntegers, and most operations stay integral only when every operand is an
 * integer. Unbound terms and integer zero divisors raise BuiltinException; non-evaluable or
 * wrongly typed operands raise IllegalTypeException.
 */
package com.googlecode.valnovik.lang;

import java.math.BigInteger;

/**
 * Evaluates arithmetic expressions, as is/2 and the comparisons do.
 */
public final class Arithmetic {
    private Arithmetic() {
    }

    public static NumberTerm evaluate(Term t) {
        t = t.dereference();
        if (t.isInteger() || t.isDouble())
            return (NumberTerm) t;
        if (t.isVariable())
            throw new BuiltinException(SymbolTerm.intern("instantiation_error"));
        // A one-element list such as [7] evaluates as its element; its cdr must dereference to the
        // empty-list atom.
        if (t.isList() && ((ListTerm) t).cdr().dereference() == SymbolTerm.intern("[]"))
            return evaluate(((ListTerm) t).car());
        if (t.isSymbol()) {
            switch (((SymbolTerm) t).name()) {
            case "pi": return new DoubleTerm(Math.PI);
            case "e": return new DoubleTerm(Math.E);
            case "random": return new DoubleTerm(Math.random());
            default: throw notEvaluable(((SymbolTerm) t).name(), 0);
            }
        }
        if (!t.isStructure())
            throw new IllegalTypeException("evaluable", t);
        StructureTerm s = (StructureTerm) t;
        Term[] args = s.args();
        String f = s.functor().name();
        // Arguments are evaluated before apply looks at the name, so an unknown functor over an
        // unbound variable raises the instantiation error, not the type error.
        if (args.length == 1)
            return apply(f, evaluate(args[0]));
        if (args.length == 2)
            return apply(f, evaluate(args[0]), evaluate(args[1]));
        throw notEvaluable(f, args.length);
    }

    /**
     * Names the culprit as Name/Arity, for example foo/3 for foo(1, 2, 3).
     */
    private static BuiltinException notEvaluable(String name, int arity) {
        return new IllegalTypeException("evaluable", new StructureTerm(SymbolTerm.intern("/", 2),
            new Term[] {SymbolTerm.intern(name), new IntegerTerm(arity)}));
    }

    private static BigInteger integer(NumberTerm x) {
        if (!x.isInteger())
            throw new IllegalTypeException("integer", x);
        return ((IntegerTerm) x).value;
    }

    private static NumberTerm number(BigInteger v) {
        return new IntegerTerm(v);
    }

    private static NumberTerm number(double v) {
        return new DoubleTerm(v);
    }

    /**
     * BigDecimal converts the double exactly, so 1.0e20 becomes the integer 100000000000000000000.
     */
    private static NumberTerm toInteger(double d) {
        return number(new java.math.BigDecimal(d).toBigInteger());
    }

    static NumberTerm apply(String f, NumberTerm x) {
        boolean i = x.isInteger();
        double d = x.doubleValue();
        switch (f) {
        case "-": return i ? number(integer(x).negate()) : number(-d);
        case "+": return x;
        case "abs": return i ? number(integer(x).abs()) : number(Math.abs(d));
        case "sign": return i ? number(BigInteger.valueOf(integer(x).signum())) : number(Math.signum(d));
        // Bitwise complement needs an integer: \ 5 gives -6, and a float raises the type error.
        case "\\": return number(integer(x).not());
        case "float": return number(d);
        // Math.round rounds halves upward: 2.5 gives 3 and -2.5 gives -2.
        case "integer": return i ? x : toInteger(Math.round(d));
        // Truncates toward zero, so -2.7 gives -2.0; the fractional part below keeps the sign,
        // about -0.7.
        case "float_integer_part": return number(d < 0 ? Math.ceil(d) : Math.floor(d));
        case "float_fractional_part": return number(d - (d < 0 ? Math.ceil(d) : Math.floor(d)));
        case "truncate": return i ? x : toInteger(d < 0 ? Math.ceil(d) : Math.floor(d));
        case "round": return i ? x : toInteger(Math.round(d));
        case "ceiling": return i ? x : toInteger(Math.ceil(d));
        case "floor": return i ? x : toInteger(Math.floor(d));
        case "sqrt": return number(Math.sqrt(d));
        case "sin": return number(Math.sin(d));
        case "cos": return number(Math.cos(d));
        case "tan": return number(Math.tan(d));
        case "asin": return number(Math.asin(d));
        case "acos": return number(Math.acos(d));
        case "atan": return number(Math.atan(d));
        case "exp": return number(Math.exp(d));
        case "log": return number(Math.log(d));
        default: throw notEvaluable(f, 1);
        }
    }

    static NumberTerm apply(String f, NumberTerm x, NumberTerm y) {
        // Integer arithmetic is chosen only when both operands are integers; 1 + 2.0 gives the
        // float 3.0.
        boolean i = x.isInteger() && y.isInteger();
        double a = x.doubleValue();
        double b = y.doubleValue();
        switch (f) {
        case "+": return i ? number(integer(x).add(integer(y))) : number(a + b);
        case "-": return i ? number(integer(x).subtract(integer(y))) : number(a - b);
        case "*": return i ? number(integer(x).multiply(integer(y))) : number(a * b);
        case "/":
            // Only integer division by zero raises zero_divisor; a float zero divisor follows IEEE
            // double division.
            if (i && y.arithCompareTo(new IntegerTerm(0)) == 0)
                throw new BuiltinException(SymbolTerm.intern("zero_divisor"));
            // Exact division stays integral: 6 / -3 gives -2, while 7 / 2 gives 3.5; abs is needed
            // because BigInteger.mod rejects a non-positive modulus.
            if (i && integer(x).mod(integer(y).abs()).signum() == 0)
                return number(integer(x).divide(integer(y)));
            return number(a / b);
        // BigInteger.divide truncates toward zero, so -7 // 2 gives -3; rem keeps the dividend's
        // sign, so -7 rem 2 gives -1.
        case "//": return number(integer(x).divide(nonZero(y)));
        case "rem": return number(integer(x).remainder(nonZero(y)));
        case "mod": {
            BigInteger m = integer(x).mod(nonZero(y).abs());
            // The result takes the divisor's sign: 7 mod -2 first gives m = 1, then 1 + (-2) = -1;
            // -7 mod 2 gives 1 unchanged.
            return number(integer(y).signum() < 0 && m.signum() != 0 ? m.add(integer(y)) : m);
        }
        // min and max return an operand itself, keeping its type; on a tie such as 1 and 1.0 the
        // first operand wins.
        case "min": return x.arithCompareTo(y) <= 0 ? x : y;
        case "max": return x.arithCompareTo(y) >= 0 ? x : y;
        case ">>": return number(integer(x).shiftRight(integer(y).intValue()));
        case "<<": return number(integer(x).shiftLeft(integer(y).intValue()));
        case "/\\": return number(integer(x).and(integer(y)));
        case "\\/": return number(integer(x).or(integer(y)));
        case "xor": return number(integer(x).xor(integer(y)));
        // ** always gives a float: 2 ** 3 gives 8.0.
        case "**": return number(Math.pow(a, b));
        case "^":
            // A non-negative integer exponent stays exact, 2 ^ 10 gives 1024; 2 ^ -1 falls back to
            // the float 0.5.
            if (i && integer(y).signum() >= 0)
                return number(integer(x).pow(integer(y).intValue()));
            return number(Math.pow(a, b));
        case "atan":
        case "atan2": return number(Math.atan2(a, b));
        case "copysign": return number(Math.copySign(a, b));
        case "gcd": return number(integer(x).gcd(integer(y)));
        // Floors by subtracting the mod first: for -7 div 2, mod gives 1, -7 - 1 = -8, and -8 // 2
        // = -4.
        case "div": return apply("//", apply("-", x, apply("mod", x, y)), y);
        default: throw notEvaluable(f, 2);
        }
    }

    /**
     * The integer check comes before the zero check, so 5 // 0.0 reports a type error rather than
     * zero_divisor.
     */
    private static BigInteger nonZero(NumberTerm y) {
        BigInteger v = integer(y);
        if (v.signum() == 0)
            throw new BuiltinException(SymbolTerm.intern("zero_divisor"));
        return v;
    }
}
