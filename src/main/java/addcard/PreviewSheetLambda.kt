package addcard

object PreviewSheetLambda : (l0.i_2, Int) -> Unit {
    override operator fun invoke(lb: l0.i_2, changed: Int) {
        if ((changed and 0xB) == 2 && lb.t()) {
            lb.x()
        } else {
            // Defaults mask 3 leaves both optional arguments at their defaults.
            LogoWithTitle(null, null, lb, 0, 3)
        }
    }
}
