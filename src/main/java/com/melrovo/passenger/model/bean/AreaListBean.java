/*
 * Groups lists of AreaDetialsBean under twenty-six separate fields named A through Z. Each field
 * is public and also has a getter and setter, so code can reach the same list either directly or
 * through the accessors. The class holds no logic: it neither creates, copies nor merges lists,
 * and a field that was never assigned is null rather than empty.
 */
package com.melrovo.passenger.model.bean;

import java.util.List;

/**
 * 功能描述:城市数据列表数据集合
 */
public class AreaListBean {
    /**
     * Because the fields are public as well as having accessors, a direct write such as bean.A =
     * list and a call to setA(list) have identical effects; no code runs on assignment.
     */
    public List<AreaDetialsBean> A;
    public List<AreaDetialsBean> B;
    public List<AreaDetialsBean> C;
    public List<AreaDetialsBean> D;
    public List<AreaDetialsBean> E;
    public List<AreaDetialsBean> F;
    public List<AreaDetialsBean> G;
    public List<AreaDetialsBean> H;
    public List<AreaDetialsBean> I;
    public List<AreaDetialsBean> J;
    public List<AreaDetialsBean> K;
    public List<AreaDetialsBean> L;
    public List<AreaDetialsBean> M;
    public List<AreaDetialsBean> N;
    public List<AreaDetialsBean> O;
    public List<AreaDetialsBean> P;
    public List<AreaDetialsBean> Q;
    public List<AreaDetialsBean> R;
    public List<AreaDetialsBean> S;
    public List<AreaDetialsBean> T;
    public List<AreaDetialsBean> U;
    public List<AreaDetialsBean> V;
    public List<AreaDetialsBean> W;
    public List<AreaDetialsBean> X;
    public List<AreaDetialsBean> Y;
    public List<AreaDetialsBean> Z;

    /**
     * Returns the stored list itself, so adding to or removing from the result changes the
     * contents seen through field A as well; returns null if nothing was assigned.
     */
    public List<AreaDetialsBean> getA() {
        return A;
    }

    /**
     * The parameter differs from the field only in case, so the unqualified assignment targets the
     * field; the caller's list is kept by reference, not copied.
     */
    public void setA(List<AreaDetialsBean> a) {
        A = a;
    }

    public List<AreaDetialsBean> getB() {
        return B;
    }

    public void setB(List<AreaDetialsBean> b) {
        B = b;
    }

    public List<AreaDetialsBean> getC() {
        return C;
    }

    public void setC(List<AreaDetialsBean> c) {
        C = c;
    }

    public List<AreaDetialsBean> getD() {
        return D;
    }

    public void setD(List<AreaDetialsBean> d) {
        D = d;
    }

    public List<AreaDetialsBean> getE() {
        return E;
    }

    public void setE(List<AreaDetialsBean> e) {
        E = e;
    }

    public List<AreaDetialsBean> getF() {
        return F;
    }

    public void setF(List<AreaDetialsBean> f) {
        F = f;
    }

    public List<AreaDetialsBean> getG() {
        return G;
    }

    public void setG(List<AreaDetialsBean> g) {
        G = g;
    }

    public List<AreaDetialsBean> getH() {
        return H;
    }

    public void setH(List<AreaDetialsBean> h) {
        H = h;
    }

    public List<AreaDetialsBean> getI() {
        return I;
    }

    public void setI(List<AreaDetialsBean> i) {
        I = i;
    }

    public List<AreaDetialsBean> getJ() {
        return J;
    }

    public void setJ(List<AreaDetialsBean> j) {
        J = j;
    }

    public List<AreaDetialsBean> getK() {
        return K;
    }

    public void setK(List<AreaDetialsBean> k) {
        K = k;
    }

    public List<AreaDetialsBean> getL() {
        return L;
    }

    public void setL(List<AreaDetialsBean> l) {
        L = l;
    }

    public List<AreaDetialsBean> getM() {
        return M;
    }

    public void setM(List<AreaDetialsBean> m) {
        M = m;
    }

    public List<AreaDetialsBean> getN() {
        return N;
    }

    public void setN(List<AreaDetialsBean> n) {
        N = n;
    }

    public List<AreaDetialsBean> getO() {
        return O;
    }

    public void setO(List<AreaDetialsBean> o) {
        O = o;
    }

    public List<AreaDetialsBean> getP() {
        return P;
    }

    public void setP(List<AreaDetialsBean> p) {
        P = p;
    }

    public List<AreaDetialsBean> getQ() {
        return Q;
    }

    public void setQ(List<AreaDetialsBean> q) {
        Q = q;
    }

    public List<AreaDetialsBean> getR() {
        return R;
    }

    public void setR(List<AreaDetialsBean> r) {
        R = r;
    }

    public List<AreaDetialsBean> getS() {
        return S;
    }

    public void setS(List<AreaDetialsBean> s) {
        S = s;
    }

    public List<AreaDetialsBean> getT() {
        return T;
    }

    public void setT(List<AreaDetialsBean> t) {
        T = t;
    }

    public List<AreaDetialsBean> getU() {
        return U;
    }

    public void setU(List<AreaDetialsBean> u) {
        U = u;
    }

    public List<AreaDetialsBean> getV() {
        return V;
    }

    public void setV(List<AreaDetialsBean> v) {
        V = v;
    }

    public List<AreaDetialsBean> getW() {
        return W;
    }

    public void setW(List<AreaDetialsBean> w) {
        W = w;
    }

    public List<AreaDetialsBean> getX() {
        return X;
    }

    public void setX(List<AreaDetialsBean> x) {
        X = x;
    }

    public List<AreaDetialsBean> getY() {
        return Y;
    }

    public void setY(List<AreaDetialsBean> y) {
        Y = y;
    }

    public List<AreaDetialsBean> getZ() {
        return Z;
    }

    public void setZ(List<AreaDetialsBean> z) {
        // As with every setter here, passing null clears that field's list, and later readers of
        // getZ or Z must handle the null.
        Z = z;
    }
}
