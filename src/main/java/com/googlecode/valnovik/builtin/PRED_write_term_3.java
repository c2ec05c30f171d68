/*
 * Turns a term into text in a StringBuilder, then prints and flushes it in one piece on the stream
 * resolved from the first argument. exec reads the quoted and numbervars flags from the option
 * list and takes two operator flags from PRED_current_op_3.once. write then walks the term with a
 * priority limit that starts at 1200 and passes compound terms to writeStructure. writeStructure
 * chooses brace, '$VAR', infix, prefix, postfix or canonical form and recurses back into write.
 * Tokens go through emit, or straight onto sb where no space can be needed.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.NumberTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.io.PrintStream;

/**
 * write_term(Stream, Term, Options) with the options quoted(true), ignore_ops(true) and
 * numbervars(true): operators are written as operators, with brackets where the priorities need
 * them.
 */
public final class PRED_write_term_3 extends Predicate.P3 {
    static final SymbolTerm NIL = SymbolTerm.intern("[]");
    static final SymbolTerm TRUE = SymbolTerm.intern("true");
    private static final String SYMBOL_CHARS = "+-*/\\^<>=~:.?@#&$";
    private final StringBuilder sb = new StringBuilder();
    private boolean quoted, numbervars, infixOps, prefixOps;

    public PRED_write_term_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        PrintStream out = PRED_open_3.output(arg1);
        // A fresh writer per call keeps sb and the flags from carrying over between runs of this
        // goal.
        PRED_write_term_3 w = new PRED_write_term_3(arg1, arg2, arg3, cont);
        w.quoted = option(arg3, "quoted");
        w.numbervars = option(arg3, "numbervars");
        w.infixOps = PRED_current_op_3.once(engine, "$dummy_14_builtins.pl", arg3);
        w.prefixOps = PRED_current_op_3.once(engine, "$dummy_15_builtins.pl", arg3);
        w.write(arg2, 1200);
        out.print(w.sb);
        out.flush();
        return cont;
    }

    private static boolean option(Term options, String name) {
        Term o = new StructureTerm(SymbolTerm.intern(name, 1), new Term[] {TRUE});
        // Scans until the tail is no longer a list cell; an option is on only when an element
        // equals Name(true), so a missing option or quoted(false) leaves it off.
        for (Term l = options.dereference(); l.isList(); l = ((ListTerm) l).cdr().dereference())
            if (o.equals(((ListTerm) l).car()))
                return true;
        return false;
    }

    /** Appends s, with a space before it where it would otherwise read as one token with the last. */
    private void emit(String s) {
        if (sb.length() > 0 && !s.isEmpty()) {
            char a = sb.charAt(sb.length() - 1), b = s.charAt(0);
            // Example: after "a" the token "b" becomes "a b", after "-" another "-" becomes "- -",
            // but "f" followed by "(" gets no space.
            if (alnum(a) && alnum(b) || SYMBOL_CHARS.indexOf(a) >= 0 && SYMBOL_CHARS.indexOf(b) >= 0
                || a == ',' && !quoted && b == ',')
                sb.append(' ');
        }
        sb.append(s);
    }

    private static boolean alnum(char c) {
        return Character.isLetterOrDigit(c) || c == '_';
    }

    private String atom(SymbolTerm s) {
        // A lone full stop would end the term when read back.
        return !quoted ? s.name() : s.name().equals(".") ? "'.'" : SymbolTerm.quoted(s.name());
    }

    private void write(Term t, int max) {
        t = t.dereference();
        // Elements are written at limit 999, so an element whose operator priority is higher gets
        // brackets and cannot be read as a separator; commas, '|' and brackets go straight onto
        // sb.
        if (t.isList()) {
            emit("[");
            write(((ListTerm) t).car(), 999);
            for (t = ((ListTerm) t).cdr().dereference(); t.isList(); t = ((ListTerm) t).cdr().dereference()) {
                sb.append(',');
                write(((ListTerm) t).car(), 999);
            }
            if (t != NIL) {
                sb.append('|');
                write(t, 999);
            }
            sb.append(']');
        } else if (t.isSymbol()) {
            emit(atom((SymbolTerm) t));
        } else if (!t.isStructure()) {
            emit(t.toString());
        } else {
            writeStructure((StructureTerm) t, max);
        }
    }

    private void writeStructure(StructureTerm t, int max) {
        String name = t.functor().name();
        Term[] args = t.args();
        StructureTerm op;
        if (args.length == 1 && name.equals("{}")) {
            emit("{");
            write(args[0], 1200);
            sb.append('}');
        } else if (args.length == 1 && name.equals("$VAR") && numbervars && args[0].dereference().isInteger()) {
            int n = ((IntegerTerm) args[0].dereference()).intValue();
            emit((char) ('A' + n % 26) + (n >= 26 ? Integer.toString(n / 26) : ""));
        } else if (args.length == 2 && infixOps && !name.equals("|")
            && (op = PRED_current_op_3.lookup("infix", name)) != null) {
            int p = PRED_current_op_3.priority(op);
            String type = PRED_current_op_3.type(op);
            // Brackets go round the term when its priority exceeds the caller's limit; only a yfx
            // left side or an xfy right side may reach p. With '-' as yfx 500, -(1,-(2,3)) writes
            // its right side at limit 499 and prints 1-(2-3), while -(-(1,2),3) prints 1-2-3.
            if (p > max)
                emit("(");
            write(args[0], type.equals("yfx") ? p : p - 1);
            if (name.equals(","))
                sb.append(',');
            else if (alnum(name.charAt(0)))
                sb.append(' ').append(atom(t.functor())).append(' ');
            else
                emit(atom(t.functor()));
            write(args[1], type.equals("xfy") ? p : p - 1);
            if (p > max)
                sb.append(')');
        } else if (args.length == 1 && prefixOps && (op = PRED_current_op_3.lookup("prefix", name)) != null
            && !((name.equals("-") || name.equals("+")) && args[0].dereference() instanceof NumberTerm)) {
            // -(1) keeps its brackets, since "- 1" is read as the number -1 by some readers
            int p = PRED_current_op_3.priority(op);
            if (p > max)
                emit("(");
            emit(atom(t.functor()));
            int at = sb.length();
            write(args[0], PRED_current_op_3.type(op).equals("fy") ? p : p - 1);
            // \+(a,b) would read back as a term of two arguments.
            if (sb.charAt(at) == '(')
                sb.insert(at, ' ');
            if (p > max)
                sb.append(')');
        } else if (args.length == 1 && infixOps && (op = PRED_current_op_3.lookup("postfix", name)) != null) {
            int p = PRED_current_op_3.priority(op);
            if (p > max)
                emit("(");
            write(args[0], PRED_current_op_3.type(op).equals("yf") ? p : p - 1);
            emit(atom(t.functor()));
            if (p > max)
                sb.append(')');
        } else {
            // Canonical form name(A1,A2,...), each argument at limit 999, so an argument with an
            // operator above 999 is bracketed rather than read as two arguments.
            emit(atom(t.functor()));
            sb.append('(');
            for (int i = 0; i < args.length; i++) {
                if (i > 0)
                    sb.append(',');
                write(args[i], 999);
            }
            sb.append(')');
        }
    }
}
